// Stand-in for CameraX's processing Packet (CameraX is not served): data, format, size, crop, rotation, transform.
package androidx.camera.core.processing;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.camera2.CaptureResult;
import android.media.ExifInterface;
import android.util.Size;

import androidx.camera.core.ImageProxy;

/**
 * Holds its values in public final fields behind getters; unlike CameraX, the of factories don't
 * require Exif for JPEG data.
 */
public abstract class Packet<T> {
    public final T data;
    public final ExifInterface exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final CaptureResult captureResult;

    Packet(T data, ExifInterface exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform,
            CaptureResult captureResult) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.captureResult = captureResult;
    }

    public static Packet<ImageProxy> of(ImageProxy image, ExifInterface exif, Size size,
            Rect cropRect, int rotationDegrees, Matrix transform, CaptureResult captureResult) {
        return new AutoValue_Packet<>(image, exif, image.getFormat(), size, cropRect, rotationDegrees, transform, captureResult);
    }

    public static Packet<byte[]> of(byte[] jpeg, ExifInterface exif, Size size, Rect cropRect, int rotationDegrees,
            Matrix transform, CaptureResult captureResult) {
        return new AutoValue_Packet<>(jpeg, exif, ImageFormat.JPEG, size, cropRect, rotationDegrees, transform, captureResult);
    }

    public CaptureResult getCameraCaptureResult() {
        return captureResult;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public T getData() {
        return data;
    }

    public ExifInterface getExif() {
        return exif;
    }

    public int getFormat() {
        return format;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public Matrix getSensorToBufferTransform() {
        return transform;
    }

    public Size getSize() {
        return size;
    }
}
