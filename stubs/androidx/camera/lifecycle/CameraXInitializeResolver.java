// Stand-in for the resolver of CameraX's ProcessCameraProvider that initializes CameraX (CameraX is not
// served): completes the initialize future with the CameraX instance.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Completes at once with the CameraX, without waiting for its initialization as CameraX does.
 */
public final class CameraXInitializeResolver implements CallbackToFutureAdapter.Resolver<Object> {
    public final ProcessCameraProvider provider;
    public final CameraX cameraX;

    public CameraXInitializeResolver(ProcessCameraProvider provider, CameraX cameraX) {
        this.provider = provider;
        this.cameraX = cameraX;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        synchronized (provider.mLock) {
            completer.set(cameraX);
        }
        return "ProcessCameraProvider-initializeCameraX";
    }
}
