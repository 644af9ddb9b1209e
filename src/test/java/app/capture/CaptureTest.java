package app.capture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import app.buffer.ShortBufferReader;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Native graphics: real JPEG decoding, region decoding and encoding.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CaptureTest {

    private static CaptureProcessor processor(int outputFormat) {
        CaptureProcessor processor = new CaptureProcessor(Runnable::run);
        processor.imageSource = new CaptureSource();
        processor.imageProcessor = new ImageProcessor();
        processor.captureConfig = new CaptureProcessor.CaptureConfig() {
            public g0.k_2<CaptureProcessor.CapturedImage> getCaptures() {
                return new g0.k_2<>();
            }

            public int getOutputFormat() {
                return outputFormat;
            }

            public int getJpegQuality() {
                return 90;
            }
        };
        return processor;
    }

    private static CaptureProcessor.CapturedImage capture(androidx.camera.core.d image, Rect crop) {
        CaptureInfo info = new CaptureInfo(new y.b0_2(Collections.emptyList()), null, crop, 0, 90,
                new Matrix(), null, null);
        return new CaptureProcessor.CapturedImage() {
            public androidx.camera.core.d getImageProxy() {
                return image;
            }

            public CaptureInfo getCaptureInfo() {
                return info;
            }
        };
    }

    private static v.f_2 info(long timestamp) {
        return new v.f_2(new y.n1_2(Collections.emptyMap()), timestamp, 0, new Matrix());
    }

    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    private static Bitmap decode(byte[] jpeg) {
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    @Test
    public void cropAndEncodeCutsTheCropRectAndShiftsTheTransform() {
        // Left half red, right half blue.
        Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                source.setPixel(x, y, Color.BLUE);
            }
        }
        byte[] jpeg = jpeg(source);
        g0.m_2<byte[]> packet = g0.m_2.j(jpeg, ImageProcessor.exifOf(jpeg), new Size(40, 30),
                new Rect(20, 10, 40, 30), 0, new Matrix(), null);

        g0.m_2<byte[]> cropped = processor(ImageFormat.JPEG).cropAndEncode(packet, 90);

        assertEquals(ImageFormat.JPEG, cropped.e());
        assertEquals(new Size(20, 20), cropped.h());
        assertEquals(new Rect(0, 0, 20, 20), cropped.b());
        Bitmap result = decode(cropped.c());
        assertEquals(20, result.getWidth());
        assertEquals(20, result.getHeight());
        int pixel = result.getPixel(10, 10);
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60);
        float[] corner = {20, 10};
        cropped.g().mapPoints(corner);
        assertArrayEquals(new float[]{0, 0}, corner, 0f);
    }

    @Test
    public void createImageProxyEncodesAYuvCaptureToJpeg() {
        byte[] luminance = new byte[40 * 30];
        Arrays.fill(luminance, (byte) 200);
        androidx.camera.core.d image = new androidx.camera.core.b_2(ByteBuffer.wrap(luminance),
                ImageFormat.YUV_420_888, 40, 30, info(5));

        v.y0 proxy = (v.y0) processor(ImageFormat.JPEG).createImageProxy(capture(image, new Rect(0, 0, 20, 20)));

        assertEquals(ImageFormat.JPEG, proxy.g());
        assertEquals(40, proxy.i);
        assertEquals(30, proxy.j);
        assertEquals(new Rect(0, 0, 20, 20), proxy.cropRect);
        Bitmap decoded = decode(ImageProcessor.bytesOf(proxy));
        assertEquals(40, decoded.getWidth());
        assertEquals(200, Color.green(decoded.getPixel(20, 15)), 4);
    }

    @Test
    public void createImageProxyKeepsAJpegCaptureAndItsTimestamp() {
        androidx.camera.core.d image = new androidx.camera.core.b_2(
                ByteBuffer.wrap(jpeg(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))),
                ImageFormat.JPEG, 40, 30, info(5));

        v.y0 proxy = (v.y0) processor(ImageFormat.JPEG).createImageProxy(capture(image, new Rect(0, 0, 60, 10)));

        assertEquals(ImageFormat.JPEG, proxy.g());
        assertEquals(5, proxy.m().c());
        assertEquals(new Rect(0, 0, 40, 10), proxy.cropRect);
    }

    @Test
    public void saveOnDiskRefusesNonJpegOutput() {
        assertThrows(IllegalArgumentException.class,
                () -> processor(ImageFormat.YUV_420_888).saveOnDisk(capture(null, new Rect())));
    }

    @Test
    public void captureInfoRecordsEveryStage() {
        y.b0_2 bundle = new y.b0_2(Arrays.asList(new y.d0_2(3), new y.d0_2(7)));

        CaptureInfo info = new CaptureInfo(bundle, null, new Rect(), 0, 90, new Matrix(), null, null);

        assertEquals(Arrays.asList(3, 7), info.stageIds);
        assertEquals(String.valueOf(bundle.hashCode()), info.id);
    }

    @Test
    public void completionCallbackCompletesItsCanaryOnce() {
        CompletionCallback callback = new CompletionCallback(null, null);
        assertFalse(callback.cancelFuture.isDone());

        callback.completeCallback();

        assertTrue(callback.cancelFuture.isDone());
        assertThrows(IllegalStateException.class, callback::completeCallback);
    }

    @Test
    public void shortBufferReaderReadsBelowTheLimitOnly() {
        ShortBufferReader reader = new ShortBufferReader();
        reader.buffer = ByteBuffer.allocate(16).putShort(10, (short) 0x1234);
        reader.baseOffset = 8;
        reader.limit = 4;

        assertEquals(0x1234, reader.getShortAt(2));
        assertEquals(0, reader.getShortAt(4));
    }
}
