package p0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// CallbackToFutureAdapter: a(resolver) getFuture, completer a_2 (a set), future d, resolver c_2.
public final class b_2 {

    // Resolver: gets the completer, returns a tag naming the future.
    public interface c_2 {
        Object a(a_2 completer) throws Exception;
    }

    // Completer.
    public static final class a_2<T> {
        public final CallbackToFutureAdapter.Completer<T> completer;

        public a_2(CallbackToFutureAdapter.Completer<T> completer) {
            this.completer = completer;
        }

        public boolean a(T value) {
            return completer.set(value);
        }
    }

    // The future a(resolver) returns.
    public static final class d<T> implements g4.a_2<T> {
        public final ListenableFuture<T> future;

        public d(ListenableFuture<T> future) {
            this.future = future;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            future.addListener(listener, executor);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return future.cancel(mayInterruptIfRunning);
        }

        @Override
        public boolean isCancelled() {
            return future.isCancelled();
        }

        @Override
        public boolean isDone() {
            return future.isDone();
        }

        @Override
        public T get() throws InterruptedException, ExecutionException {
            return future.get();
        }

        @Override
        public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return future.get(timeout, unit);
        }
    }

    public static <T> d<T> a(c_2 resolver) {
        return new d<>(CallbackToFutureAdapter.getFuture(completer -> resolver.a(new a_2<>(completer))));
    }
}
