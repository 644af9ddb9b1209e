/*
 * Serves both as the permission-result callback and as a function producing the camera provider,
 * with owner cast as each role needs. onActivityResult treats owner as a ScannerFragment and binds
 * its preview at the preview view's current width when permission is granted. apply puts the given
 * CameraX into the shared ProcessCameraProvider held in sAppInstance and returns that provider.
 */
package app.qrcode;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

/**
 * Kind 13 is the camera permission result of a ScannerFragment: granted binds the preview, refused
 * tells the user. Kind 11 turns the initialized camera into the provider.
 */
public final class CameraSetupCallback implements ActivityResultCallback<Boolean>, Function<Object, ProcessCameraProvider> {
    public final int kind;
    public final Object owner;

    public CameraSetupCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        ScannerFragment fragment = (ScannerFragment) owner;
        // Boolean.TRUE.equals also treats a null result as refused, so it shows the toast.
        if (Boolean.TRUE.equals(granted)) {
            PreviewView previewView = fragment.cameraPreviewContainer;
            fragment.bindPreview(previewView, previewView.getWidth());
        } else {
            Toast.makeText(fragment.activity, "Camera permission is needed to scan QR codes.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final ProcessCameraProvider apply(Object cameraX) {
        ProcessCameraProvider provider = ProcessCameraProvider.sAppInstance;
        provider.mCameraX = (CameraX) cameraX;
        return provider;
    }
}
