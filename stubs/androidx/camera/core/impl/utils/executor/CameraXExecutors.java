// Stand-in for CameraX's CameraXExecutors (CameraX is not served): directExecutor() runs each task at once.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

public final class CameraXExecutors {
    public static Executor directExecutor() {
        return Runnable::run;
    }
}
