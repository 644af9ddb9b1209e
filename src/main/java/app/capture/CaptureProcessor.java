package app.capture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ImageReader;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProcessingUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

import v.k0_2;
import v.y0;

import y.n1_2;
import androidx.core.util.Preconditions;

/**
 * Turns captured images into image proxies, and crops and re-encodes JPEG captures.
 */
public final class CaptureProcessor {

    /**
     * Wraps the given executor only when the d0.f_2 quirk is present; otherwise work runs on the
     * executor exactly as given.
     */
    public final Executor executor;
    public ImageSink imageSink;
    public CaptureSource imageSource;
    public ImageBuffer imageBuffer;
    public ImageProcessor imageProcessor;
    public CaptureConfig captureConfig;
    public f6.d0_2 imageWriter;
    public ImageEncoder encoder;
    public final s.c_2 quirks;
    public final boolean hasQuirk;
    public SingletonHolder holder;

    public CaptureProcessor(@NonNull Executor executor) {
        quirks = d0.b_2.a;
        boolean requiresExecutor =
                d0.b_2.a(d0.f_2.class) != null;
        if (requiresExecutor) {
            // Run the work in sequence when the quirk is present.
            this.executor = new a0.g_2(executor);
        } else {
            this.executor = executor;
        }
        hasQuirk = quirks.a(d0.d.class);
    }

    /**
     * Abstract class describing configs needed in {@link CaptureProcessor}.
     */
    public abstract static class CaptureConfig {
        @NonNull
        public abstract g0.k_2<CapturedImage> getCaptures();

        public abstract int getOutputFormat();

        public abstract int getJpegQuality();
    }

    /**
     * Captured image and additional information for processing.
     */
    public abstract static class CapturedImage {
        @NonNull
        public abstract androidx.camera.core.d getImageProxy();

        @NonNull
        public abstract CaptureInfo getCaptureInfo();
    }

    /**
     * Turns a capture into an image proxy. When JPEG output is requested and the source is
     * YUV_420_888, or hasQuirk is set, the image is first processed with the capture rotation. The
     * resulting bytes are then passed through a JPEG ImageReader, so the returned proxy carries
     * the processed size.
     */
    @NonNull
    public final androidx.camera.core.d createImageProxy(@NonNull CapturedImage captureImage) {
        CaptureInfo captureInfo = captureImage.getCaptureInfo();
        g0.m_2 processedImage = (g0.m_2) imageSource.apply(captureImage);
        if ((processedImage.e() == ImageFormat.YUV_420_888 || hasQuirk)
                && captureConfig.getOutputFormat() == ImageFormat.JPEG) {
            int rotation = captureInfo.rotation;
            processedImage = (g0.m_2) imageProcessor.apply(
                    new ProcessingRequest(processedImage, rotation));
            ImageReader imageReader =
                    ImageReader.newInstance(processedImage.h().getWidth(), processedImage.h().getHeight(), ImageFormat.JPEG, /*maxImages*/ 2);
            v.b_2 bak = new v.b_2(imageReader);
            androidx.camera.core.f_2 imageReaderProxy = new androidx.camera.core.f_2(bak);
            androidx.camera.core.d imageProxy = ImageProcessingUtil.b(imageReaderProxy, (byte[]) processedImage.c());
            imageReaderProxy.d();
            Objects.requireNonNull(imageProxy);
            androidx.camera.core.b_2 sizedProxy = (androidx.camera.core.b_2) imageProxy;
            // Rebuilds the packet around the new proxy, taking its size from the proxy and every
            // other field from the processed packet.
            processedImage = g0.m_2.i(imageProxy,
                    Objects.requireNonNull(processedImage.d()),
                    new Size(sizedProxy.b(), sizedProxy.a()),
                    processedImage.b(),
                    processedImage.f(),
                    processedImage.g(),
                    processedImage.a());
        }
        androidx.camera.core.d image = (androidx.camera.core.d) processedImage.c();
        n1_2 tagBundle = image.m().b();
        long timestamp = image.m().c();
        v.f_2 imageInfo = new v.f_2(tagBundle, timestamp, processedImage.f(), processedImage.g());
        // Tags, timestamp and the last two packet fields come from the processed packet, so the
        // JPEG path and the direct path produce the same kind of result.
        y0 result = new y0(image, processedImage.h(), imageInfo);
        result.d(processedImage.b());
        return result;
    }

    public final void saveOnDisk(@NonNull CapturedImage captureImage) {
        // Any output format other than JPEG fails this check, with the format in the message.
        Preconditions.checkArgument(captureConfig.getOutputFormat() == ImageFormat.JPEG, String.format("On-disk capture only support JPEG output format. Output format: %s", captureConfig.getOutputFormat()));

        CaptureInfo captureInfo = captureImage.getCaptureInfo();
        g0.m_2 processedImage = (g0.m_2) imageSource.apply(captureImage);
        processedImage = (g0.m_2) imageProcessor.apply(
                new ProcessingRequest(processedImage, captureInfo.rotation));
        // Crop and re-encode happen only when z.n_2.b holds for the packet's crop rect and size.
        if (z.n_2.b(processedImage.b(), processedImage.h())) {
            processedImage = cropAndEncode(processedImage, captureInfo.rotation);
        }

        // Writing to disk is not available: this always throws.
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * Requires a JPEG packet. Only the crop rect is decoded, and the transform is shifted so the
     * rect's top-left corner becomes the origin. For example, rect left 100, top 50 maps source
     * point (100,50) to (0,0).
     */
    @NonNull
    public final g0.m_2<byte[]> cropAndEncode(
            @NonNull g0.m_2<byte[]> processedJpegImage, int rotation) {
        Preconditions
                .checkState(processedJpegImage.e() == ImageFormat.JPEG);

        // Crop JPEG
        Rect rect = processedJpegImage.b();
        byte[] byteArray = processedJpegImage.c();
        Bitmap bitmap;
        try {
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(byteArray, 0, byteArray.length, false);
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                bitmap = decoder.decodeRegion(rect, options);
            } finally {
                decoder.recycle();
            }
        } catch (IOException exception) {
            // A decode failure surfaces as k0_2 wrapping the IOException, thrown unchecked.
            throw rethrow(new k0_2("Failed to decode JPEG.", exception));
        }
        // Make the transform relative to the cropped region
        Matrix transform = new Matrix(processedJpegImage.g());
        transform.postTranslate(-rect.left, -rect.top);
        g0.m_2<Bitmap> output =
                new g0.c_2<>(
                        bitmap,
                        Objects.requireNonNull(processedJpegImage.d()),
                        42,
                        new Size(bitmap.getWidth(), bitmap.getHeight()),
                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        processedJpegImage.f(),
                        transform,
                        processedJpegImage.a());

        // Encode cropped Bitmap to JPEG ByteArray with JPEG encoder.
        ImageEncoder.Input encoderInput = new EncoderInput(output, rotation);
        output = encoderInput.getPacket();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality comes from the encoder input, not from captureConfig.
        output.c().compress(Bitmap.CompressFormat.JPEG, encoderInput.getJpegQuality(), byteArrayOutputStream);
        byte[] jpegByteArray = byteArrayOutputStream.toByteArray();

        return g0.m_2.j(
                jpegByteArray,
                Objects.requireNonNull(output.d()),
                output.h(),
                output.b(),
                output.f(),
                output.g(),
                output.a());
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
