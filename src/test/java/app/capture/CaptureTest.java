/*
 * Robolectric tests of CaptureProcessor and its helpers, run against real JPEG encoding and
 * decoding. Each test builds a processor through processor(), which supplies a source, an image
 * processor and a config with JPEG quality 90. The test then feeds it a Packet or a CapturedImage
 * made by capture(). Source images are built in memory as solid or two-colour bitmaps, so that
 * pixels after a crop or encode can be checked within JPEG error. The last tests check
 * CaptureInfo, CompletionCallback and ShortBufferReader on their own.
 */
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
import androidx.camera.core.AndroidImageProxy;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.core.impl.CaptureBundle;
import androidx.camera.core.impl.CaptureStage;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.processing.Edge;
import androidx.camera.core.processing.Packet;

// Native graphics: real JPEG decoding, region decoding and encoding.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CaptureTest {

    private static CaptureProcessor processor(int outputFormat) {
        // With Runnable::run as the executor, submitted work runs at once on the calling thread,
        // so results are ready when each call returns.
        CaptureProcessor processor = new CaptureProcessor(Runnable::run);
        processor.imageSource = new CaptureSource();
        processor.imageProcessor = new ImageProcessor();
        // Each call returns a new empty Edge for captures; only the output format varies between
        // tests.
        processor.captureConfig = new CaptureProcessor.CaptureConfig() {
            public Edge<CaptureProcessor.CapturedImage> getCaptures() {
                return new Edge<>();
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

    private static CaptureProcessor.CapturedImage capture(ImageProxy image, Rect crop) {
        // The crop rect is the only input that varies per test; the empty bundle and the identity
        // Matrix are the same in every capture.
        CaptureInfo info = new CaptureInfo(new CaptureBundle(Collections.emptyList()), null, crop, 0, 90,
                new Matrix(), null, null);
        return new CaptureProcessor.CapturedImage() {
            public ImageProxy getImageProxy() {
                return image;
            }

            public CaptureInfo getCaptureInfo() {
                return info;
            }
        };
    }

    private static ImmutableImageInfo info(long timestamp) {
        // Only the timestamp varies, and tests read it back from the resulting proxy.
        return new ImmutableImageInfo(new TagBundle(Collections.emptyMap()), timestamp, 0, new Matrix());
    }

    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps compression loss low, which leaves margin for the colour checks that
        // follow.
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
        // The crop (20,10)-(40,30) lies wholly in the blue half and is 20 by 20 pixels.
        Packet<byte[]> packet = Packet.of(jpeg, ImageProcessor.exifOf(jpeg), new Size(40, 30),
                new Rect(20, 10, 40, 30), 0, new Matrix(), null);

        Packet<byte[]> cropped = processor(ImageFormat.JPEG).cropAndEncode(packet, 90);

        assertEquals(ImageFormat.JPEG, cropped.getFormat());
        // The output holds only the crop, so its size is the crop's 20x20 and its crop rect now
        // starts at the origin.
        assertEquals(new Size(20, 20), cropped.getSize());
        assertEquals(new Rect(0, 0, 20, 20), cropped.getCropRect());
        Bitmap result = decode(cropped.getData());
        assertEquals(20, result.getWidth());
        assertEquals(20, result.getHeight());
        int pixel = result.getPixel(10, 10);
        // Loose thresholds absorb JPEG colour error while still telling blue from red.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60);
        // The sensor point at the crop's top-left corner, (20,10), must map to (0,0) in the
        // cropped buffer, so the identity transform must have gained a shift of (-20,-10).
        float[] corner = {20, 10};
        cropped.getSensorToBufferTransform().mapPoints(corner);
        assertArrayEquals(new float[]{0, 0}, corner, 0f);
    }

    @Test
    public void createImageProxyEncodesAYuvCaptureToJpeg() {
        // A single plane of 40*30 = 1200 bytes, all set to 200, backs the YUV image.
        byte[] luminance = new byte[40 * 30];
        Arrays.fill(luminance, (byte) 200);
        ImageProxy image = new AndroidImageProxy(ByteBuffer.wrap(luminance),
                ImageFormat.YUV_420_888, 40, 30, info(5));

        SettableImageProxy proxy = (SettableImageProxy) processor(ImageFormat.JPEG).createImageProxy(capture(image, new Rect(0, 0, 20, 20)));

        assertEquals(ImageFormat.JPEG, proxy.getFormat());
        // The full 40x30 frame is encoded; the crop stays as a rect on the proxy instead of being
        // applied to the pixels.
        assertEquals(40, proxy.width);
        assertEquals(30, proxy.height);
        assertEquals(new Rect(0, 0, 20, 20), proxy.cropRect);
        Bitmap decoded = decode(ImageProcessor.bytesOf(proxy));
        assertEquals(40, decoded.getWidth());
        // A uniform level of 200 must decode with green at 200 within 4, sampled at the centre
        // pixel (20,15).
        assertEquals(200, Color.green(decoded.getPixel(20, 15)), 4);
    }

    @Test
    public void createImageProxyKeepsAJpegCaptureAndItsTimestamp() {
        ImageProxy image = new AndroidImageProxy(
                ByteBuffer.wrap(jpeg(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))),
                ImageFormat.JPEG, 40, 30, info(5));

        // The crop is wider than the 40-pixel image, and the assert below expects it clipped to
        // (0,0)-(40,10).
        SettableImageProxy proxy = (SettableImageProxy) processor(ImageFormat.JPEG).createImageProxy(capture(image, new Rect(0, 0, 60, 10)));

        assertEquals(ImageFormat.JPEG, proxy.getFormat());
        // The timestamp 5 passed through info(5) must carry over into the new proxy.
        assertEquals(5, proxy.getImageInfo().getTimestamp());
        assertEquals(new Rect(0, 0, 40, 10), proxy.cropRect);
    }

    @Test
    public void saveOnDiskRefusesNonJpegOutput() {
        // A null image is enough here, because the test expects the YUV output format to end in
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> processor(ImageFormat.YUV_420_888).saveOnDisk(capture(null, new Rect())));
    }

    @Test
    public void captureInfoRecordsEveryStage() {
        CaptureBundle bundle = new CaptureBundle(Arrays.asList(new CaptureStage(3), new CaptureStage(7)));

        CaptureInfo info = new CaptureInfo(bundle, null, new Rect(), 0, 90, new Matrix(), null, null);

        // Stage ids keep the bundle's order, 3 then 7, and the id is the bundle's hashCode as
        // decimal text.
        assertEquals(Arrays.asList(3, 7), info.stageIds);
        assertEquals(String.valueOf(bundle.hashCode()), info.id);
    }

    @Test
    public void completionCallbackCompletesItsCanaryOnce() {
        CompletionCallback callback = new CompletionCallback(null, null);
        assertFalse(callback.cancelFuture.isDone());

        callback.completeCallback();

        assertTrue(callback.cancelFuture.isDone());
        // A second completion must throw IllegalStateException, so the canary future is completed
        // only once.
        assertThrows(IllegalStateException.class, callback::completeCallback);
    }

    @Test
    public void shortBufferReaderReadsBelowTheLimitOnly() {
        ShortBufferReader reader = new ShortBufferReader();
        // The short 0x1234 is written at absolute byte 10, which is base offset 8 plus relative
        // offset 2.
        reader.buffer = ByteBuffer.allocate(16).putShort(10, (short) 0x1234);
        reader.baseOffset = 8;
        reader.limit = 4;

        // Relative offset 2 is inside the limit of 4 and reads the stored value; the test expects
        // offset 4, at the limit, to read 0.
        assertEquals(0x1234, reader.getShortAt(2));
        assertEquals(0, reader.getShortAt(4));
    }
}
