// Stand-in for CameraX's ProcessCameraProvider (CameraX is not served): binds preview and analyzer to a lifecycle.
package androidx.camera.lifecycle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * One shared Camera serves every binding, where CameraX keeps a camera per lifecycle owner.
 */
public final class ProcessCameraProvider {
    public static final ProcessCameraProvider sAppInstance = new ProcessCameraProvider();
    public final Object mLock = new Object();
    public ListenableFuture<Object> mCameraXInitializeFuture;
    public CameraX mCameraX;
    public final Camera camera = new Camera();

    // Unbinds everything: no preview, no analyzer, torch off.
    public void unbindAll() {
        synchronized (mLock) {
            camera.preview = null;
            camera.analyzer = null;
            camera.executor = null;
            camera.torchOn = false;
        }
    }

    /**
     * Unlike CameraX, binding first drops whatever was bound before and skips the main-thread
     * check.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, PreviewView preview, Executor analysisExecutor, ImageAnalysis.Analyzer analyzer) {
        if (mCameraX == null) {
            throw new IllegalStateException("CameraX is not initialized.");
        }
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to bind to a destroyed lifecycle.");
        }
        unbindAll();
        synchronized (mLock) {
            camera.preview = preview;
            camera.executor = analysisExecutor;
            camera.analyzer = analyzer;
        }
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && camera.analyzer == analyzer) {
                unbindAll();
            }
        });
        return camera;
    }
}
