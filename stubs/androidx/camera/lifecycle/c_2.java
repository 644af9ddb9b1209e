// Stand-in for CameraX's ProcessCameraProvider (CameraX is not served): binds preview and analyzer to a lifecycle.
package androidx.camera.lifecycle;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;

public final class c_2 {
    public static final c_2 f = new c_2();
    public final Object a = new Object();
    public p0.b_2.d b;
    public v.w_2 e;
    public final v.k_2 camera = new v.k_2();

    // Unbinds everything: no preview, no analyzer, torch off.
    public void c() {
        synchronized (a) {
            camera.preview = null;
            camera.analyzer = null;
            camera.executor = null;
            camera.torchOn = false;
        }
    }

    public v.k_2 bindToLifecycle(LifecycleOwner owner, PreviewView preview, Executor analysisExecutor, v.d0_2.a_2 analyzer) {
        if (e == null) {
            throw new IllegalStateException("CameraX is not initialized.");
        }
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to bind to a destroyed lifecycle.");
        }
        c();
        synchronized (a) {
            camera.preview = preview;
            camera.executor = analysisExecutor;
            camera.analyzer = analyzer;
        }
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && camera.analyzer == analyzer) {
                c();
            }
        });
        return camera;
    }
}
