package app.capture;

import android.graphics.ImageFormat;
import android.util.Size;

import androidx.annotation.NonNull;

/**
 * Turns a captured image into a packet: its size and rotation, the capture's crop rect and transform,
 * and for a JPEG image the EXIF read from its bytes.
 */
public final class CaptureSource {

    @NonNull
    public g0.m_2<androidx.camera.core.d> apply(@NonNull CaptureProcessor.CapturedImage capturedImage) {
        androidx.camera.core.d image = capturedImage.getImageProxy();
        CaptureInfo info = capturedImage.getCaptureInfo();
        android.media.ExifInterface exif = image.g() == ImageFormat.JPEG
                ? ImageProcessor.exifOf(ImageProcessor.bytesOf(image)) : null;
        return g0.m_2.i(image, exif, new Size(image.b(), image.a()), info.cropRect,
                image.m().rotationDegrees, info.transform, null);
    }
}
