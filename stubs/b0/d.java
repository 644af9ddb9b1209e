// Stand-in for CameraX's chainable ListenableFuture (CameraX is not served): a(listener, executor) adds a listener.
package b0;

import java.util.concurrent.Executor;

public interface d {
    void a(Runnable listener, Executor executor);
}
