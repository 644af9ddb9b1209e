// Stand-in for CameraX's Packet implementation (CameraX is not served): a packet of the given values.
package androidx.camera.core.processing;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.camera2.CaptureResult;
import android.media.ExifInterface;
import android.util.Size;

/**
 * Accepts nulls, unlike AutoValue code, which throws on null required values.
 */
public final class AutoValue_Packet<T> extends Packet<T> {
    public AutoValue_Packet(T data, ExifInterface exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform,
            CaptureResult captureResult) {
        super(data, exif, format, size, cropRect, rotationDegrees, transform, captureResult);
    }
}
