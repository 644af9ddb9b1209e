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

/**
 * Turns an image packet into a JPEG packet: a JPEG image gives its bytes, a YUV_420_888 image is
 * encoded from its luminance plane (row stride = width) at the request's quality.
 */
public final class ImageProcessor {

    @NonNull
    public g0.m_2<byte[]> apply(@NonNull ProcessingRequest request) {
        g0.m_2<androidx.camera.core.d> packet = request.packet;
        androidx.camera.core.d image = packet.c();
        byte[] jpeg;
        if (image.g() == ImageFormat.JPEG) {
            jpeg = bytesOf(image);
        } else if (image.g() == ImageFormat.YUV_420_888) {
            Size size = packet.h();
            ByteBuffer luminance = image.j()[0].e();
            int[] pixels = new int[size.getWidth() * size.getHeight()];
            for (int k = 0; k < pixels.length; k++) {
                pixels[k] = 0xff000000 | (luminance.get(k) & 0xff) * 0x010101;
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, request.jpegQuality, out);
            jpeg = out.toByteArray();
        } else {
            throw new IllegalArgumentException("Unsupported image format: " + image.g());
        }
        return g0.m_2.j(jpeg, exifOf(jpeg), packet.h(), packet.b(), packet.f(), packet.g(), packet.a());
    }

    static byte[] bytesOf(androidx.camera.core.d image) {
        ByteBuffer buffer = image.j()[0].e();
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
