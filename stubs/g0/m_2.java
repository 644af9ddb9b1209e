// Stand-in for CameraX's processing Packet (CameraX is not served): data, format, size, crop, rotation, transform.
package g0;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.camera2.CaptureResult;
import android.media.ExifInterface;
import android.util.Size;

public abstract class m_2<T> {
    public final T data;
    public final ExifInterface exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final CaptureResult captureResult;

    m_2(T data, ExifInterface exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform,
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

    public static m_2<androidx.camera.core.d> i(androidx.camera.core.d image, ExifInterface exif, Size size,
            Rect cropRect, int rotationDegrees, Matrix transform, CaptureResult captureResult) {
        return new c_2<>(image, exif, image.g(), size, cropRect, rotationDegrees, transform, captureResult);
    }

    public static m_2<byte[]> j(byte[] jpeg, ExifInterface exif, Size size, Rect cropRect, int rotationDegrees,
            Matrix transform, CaptureResult captureResult) {
        return new c_2<>(jpeg, exif, ImageFormat.JPEG, size, cropRect, rotationDegrees, transform, captureResult);
    }

    public CaptureResult a() {
        return captureResult;
    }

    public Rect b() {
        return cropRect;
    }

    public T c() {
        return data;
    }

    public ExifInterface d() {
        return exif;
    }

    public int e() {
        return format;
    }

    public int f() {
        return rotationDegrees;
    }

    public Matrix g() {
        return transform;
    }

    public Size h() {
        return size;
    }
}
