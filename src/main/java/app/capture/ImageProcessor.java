/*
 * Produces the JPEG bytes for a processing request and reads their EXIF. apply picks a path by
 * image format, then copies the size, crop rect, rotation, transform and capture result from the
 * input packet into a new byte-array packet. bytesOf and exifOf are shared with CaptureSource,
 * which reads EXIF for JPEG images the same way.
 */
package app.capture;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.ExifInterface;
import android.util.Size;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.processing.Packet;

/**
 * Turns an image packet into a JPEG packet: a JPEG image gives its bytes, a YUV_420_888 image is
 * encoded from its luminance plane (row stride = width) at the request's quality.
 */
public final class ImageProcessor {

    @NonNull
    public Packet<byte[]> apply(@NonNull ProcessingRequest request) {
        Packet<ImageProxy> packet = request.packet;
        ImageProxy image = packet.getData();
        byte[] jpeg;
        if (image.getFormat() == ImageFormat.JPEG) {
            // JPEG images already hold encoded bytes in plane 0, so they are copied out unchanged
            // and the request's quality is ignored.
            jpeg = bytesOf(image);
        } else if (image.getFormat() == ImageFormat.YUV_420_888) {
            Size size = packet.getSize();
            ByteBuffer luminance = image.getPlanes()[0].getBuffer();
            int[] pixels = new int[size.getWidth() * size.getHeight()];
            for (int k = 0; k < pixels.length; k++) {
                // Each luminance byte becomes an opaque gray pixel: masking with 0xff makes it
                // unsigned, and multiplying by 0x010101 copies it into red, green and blue, so
                // 0x80 gives 0xff808080.
                pixels[k] = 0xff000000 | (luminance.get(k) & 0xff) * 0x010101;
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, request.jpegQuality, out);
            jpeg = out.toByteArray();
        } else {
            throw new IllegalArgumentException("Unsupported image format: " + image.getFormat());
        }
        return Packet.of(jpeg, exifOf(jpeg), packet.getSize(), packet.getCropRect(), packet.getRotationDegrees(),
                packet.getSensorToBufferTransform(), packet.getCameraCaptureResult());
    }

    static byte[] bytesOf(ImageProxy image) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        // Rewinding makes the copy start at the plane's beginning even if its position was moved
        // by an earlier read.
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    static ExifInterface exifOf(byte[] jpeg) {
        try {
            return new ExifInterface(new ByteArrayInputStream(jpeg));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
