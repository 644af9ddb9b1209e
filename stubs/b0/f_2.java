// Stand-in for CameraX's Futures (CameraX is not served): f(future, fn, executor) transforms a future's value.
package b0;

import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class f_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static b_2 f(g4.a_2 future, Function fn, Executor executor) {
        return new b_2(CallbackToFutureAdapter.getFuture(completer -> {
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
