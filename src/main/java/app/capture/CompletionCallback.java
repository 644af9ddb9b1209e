package app.capture;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

/**
 * Each of the two futures captures its completer once, when it is created; a second capture fails
 * the check inside it.
 */
public final class CompletionCallback implements ProcessingCallback {
    public boolean completed = false;
    public final CaptureSession session;
    public final CaptureSession.Callback sessionCallback;
    public final p0.b_2.d resultFuture;
    public p0.b_2.a_2<Void> completer;
    public p0.b_2.a_2<Void> pendingCompleter;
    public g4.a_2<Void> future;
    public final p0.b_2.d cancelFuture;

    public CompletionCallback(@NonNull CaptureSession session,
                       @NonNull CaptureSession.Callback sessionCallback) {
        this.session = session;
        this.sessionCallback = sessionCallback;
        resultFuture = p0.b_2.a(completer -> {
            Preconditions.checkState(
                    pendingCompleter == null,
                    "The result retrieval has already been started.");
            pendingCompleter = completer;
            return "CompletionCallback";
        });

        cancelFuture = p0.b_2.a(completer -> {
            Preconditions.checkState(
                    this.completer == null, "The cancellation canary has already been started.");
            this.completer = completer;
            return "CompletionCallback";
        });
    }

    /**
     * Completes the cancellation canary with null. Once cancelFuture is done, a further call fails
     * the check.
     */
    public final void completeCallback() {
        Preconditions.checkState(!cancelFuture.isDone(),
                "The callback can only complete once.");
        completer.a(null);
    }
}
