// Stand-in for CameraX's FutureChain (CameraX is not served): a served ListenableFuture whose get() throws unchecked.
package b0;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class b_2 implements d {
    public final ListenableFuture<?> future;

    public b_2(ListenableFuture<?> future) {
        this.future = future;
    }

    @Override
    public void a(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    public Object get() {
        try {
            return future.get();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
