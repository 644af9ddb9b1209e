// Stand-in for CameraX's Futures (CameraX is not served): transform(future, fn, executor) transforms a future's value.
package androidx.camera.core.impl.utils.futures;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class Futures {
    public static <I, O> FutureChain<O> transform(ListenableFuture<I> future, Function<? super I, ? extends O> fn, Executor executor) {
        // Cancelling the returned future leaves the input future running in this stub, whereas
        // CameraX's transform passes the cancel on to it.
        return new FutureChain<>(CallbackToFutureAdapter.getFuture(completer -> {
            future.addListener(() -> {
                try {
                    completer.set(fn.apply(future.get()));
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (Throwable t) {
                    completer.setException(t);
                }
            }, executor);
            return "transform";
        }));
    }
}
