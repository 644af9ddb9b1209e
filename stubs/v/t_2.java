// Stand-in for CameraX's provider initializer (CameraX is not served): completes the initialize future with CameraX.
package v;

import androidx.camera.lifecycle.c_2;

public final class t_2 implements p0.b_2.c_2 {
    public final c_2 provider;
    public final w_2 cameraX;

    public t_2(c_2 provider, w_2 cameraX) {
        this.provider = provider;
        this.cameraX = cameraX;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object a(p0.b_2.a_2 completer) {
        synchronized (provider.a) {
            completer.a(cameraX);
        }
        return "ProcessCameraProvider-initializeCameraX";
    }
}
