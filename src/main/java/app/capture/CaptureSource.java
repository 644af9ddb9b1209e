/*
 * Wraps a captured image as an ImageProxy packet for later processing. apply pulls the image and
 * capture info out of the CapturedImage and passes them to Packet.of, with the image's own width
 * and height as the packet size and no camera capture result.
 */
package app.capture;

import android.graphics.ImageFormat;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.processing.Packet;

/**
 * Turns a captured image into a packet: its size and rotation, the capture's crop rect and transform,
 * and for a JPEG image the EXIF read from its bytes.
 */
public final class CaptureSource {

    @NonNull
    public Packet<ImageProxy> apply(@NonNull CaptureProcessor.CapturedImage capturedImage) {
        ImageProxy image = capturedImage.getImageProxy();
        CaptureInfo info = capturedImage.getCaptureInfo();
        android.media.ExifInterface exif = image.getFormat() == ImageFormat.JPEG
                ? ImageProcessor.exifOf(ImageProcessor.bytesOf(image)) : null;
        return Packet.of(image, exif, new Size(image.getWidth(), image.getHeight()), info.cropRect,
                image.getImageInfo().rotationDegrees, info.transform, null);
    }
}
