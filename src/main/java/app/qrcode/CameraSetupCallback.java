package app.qrcode;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.c_2;
import androidx.camera.view.PreviewView;


/**
 * Kind 13 is the camera permission result of a ScannerFragment: granted binds the preview, refused
 * tells the user. Kind 11 turns the initialized camera into the provider.
 */
public final class CameraSetupCallback implements ActivityResultCallback<Boolean>, Function<Object, Object> {
    public final int kind;
    public final Object owner;

    public CameraSetupCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        ScannerFragment fragment = (ScannerFragment) owner;
        if (Boolean.TRUE.equals(granted)) {
            PreviewView previewView = fragment.cameraPreviewContainer;
            fragment.bindPreview(previewView, previewView.getWidth());
        } else {
            Toast.makeText(fragment.activity, "Camera permission is needed to scan QR codes.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final Object apply(Object cameraX) {
        c_2 provider = c_2.f;
        provider.e = (v.w_2) cameraX;
        return provider;
    }
}
