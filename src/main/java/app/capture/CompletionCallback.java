/*
 * Links a capture session and its callback to two futures built with CallbackToFutureAdapter.
 * resultFuture keeps its completer in pendingCompleter, and cancelFuture keeps its completer in
 * completer. completeCallback completes cancelFuture, and this can succeed only once.
 */
package app.capture;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompletionCallback implements ProcessingCallback {
    public boolean completed = false;
    public final CaptureSession session;
    public final CaptureSession.Callback sessionCallback;
    public final ListenableFuture<Void> resultFuture;
    public CallbackToFutureAdapter.Completer<Void> completer;
    public CallbackToFutureAdapter.Completer<Void> pendingCompleter;
    public ListenableFuture<Void> future;
    public final ListenableFuture<Void> cancelFuture;

    public CompletionCallback(@NonNull CaptureSession session,
                       @NonNull CaptureSession.Callback sessionCallback) {
        this.session = session;
        this.sessionCallback = sessionCallback;
        // getFuture runs this attach lambda at once, so pendingCompleter is set before the
        // constructor returns. The checkState rejects a second attach, and the returned string is
        // only a debug tag.
        resultFuture = CallbackToFutureAdapter.getFuture(completer -> {
            Preconditions.checkState(
                    pendingCompleter == null,
                    "The result retrieval has already been started.");
            pendingCompleter = completer;
            return "CompletionCallback";
        });

        cancelFuture = CallbackToFutureAdapter.getFuture(completer -> {
            Preconditions.checkState(
                    this.completer == null, "The cancellation canary has already been started.");
            this.completer = completer;
            return "CompletionCallback";
        });
    }

    public final void completeCallback() {
        // After the first call completes cancelFuture, isDone is true, so any later call throws
        // IllegalStateException.
        Preconditions.checkState(!cancelFuture.isDone(),
                "The callback can only complete once.");
        completer.set(null);
    }
}
