/*
 * Turns a CapturedImage into an output in two ways. createImageProxy runs the image through
 * imageSource and, for JPEG output of a YUV packet or on a device with the JPEG-metadata quirk,
 * through imageProcessor and a JPEG re-decode. It then wraps the result with the packet's
 * rotation, transform and crop. saveOnDisk requires JPEG output, always runs imageSource and
 * imageProcessor, and crops through cropAndEncode when needed. The constructor sets only the
 * executor and the quirk flags, so imageSource, imageProcessor and captureConfig must be assigned
 * before either method is called.
 */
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

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.SettableImageProxy;

import androidx.camera.core.impl.TagBundle;
import androidx.core.util.Preconditions;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.processing.Packet;
import androidx.camera.core.processing.AutoValue_Packet;
import androidx.camera.core.processing.Edge;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.AndroidImageReaderProxy;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;
import androidx.camera.core.AndroidImageProxy;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;
import androidx.camera.core.internal.utils.ImageUtil;

/**
 * Turns captured images into image proxies, and crops and re-encodes JPEG captures.
 */
public final class CaptureProcessor {

    /**
     * Wraps the given executor only when the LowMemoryQuirk is present; otherwise work runs on the
     * executor exactly as given.
     */
    public final Executor executor;
    /**
     * These collaborators are assigned from outside after construction and stay null until then.
     */
    public ImageSink imageSink;
    public CaptureSource imageSource;
    public ImageBuffer imageBuffer;
    public ImageProcessor imageProcessor;
    public CaptureConfig captureConfig;
    public ImageWriter imageWriter;
    public ImageEncoder encoder;
    public final Quirks quirks;
    /**
     * True when IncorrectJpegMetadataQuirk is present; it forces the re-encode path in
     * createImageProxy even for packets that are already JPEG.
     */
    public final boolean hasQuirk;
    public SingletonHolder holder;

    /**
     * Device quirks are read once here, so the executor choice and hasQuirk are fixed for the life
     * of this processor.
     */
    public CaptureProcessor(@NonNull Executor executor) {
        quirks = DeviceQuirks.getAll();
        boolean requiresExecutor =
                DeviceQuirks.get(LowMemoryQuirk.class) != null;
        if (requiresExecutor) {
            // Run the work in sequence when the quirk is present.
            this.executor = new SequentialExecutor(executor);
        } else {
            this.executor = executor;
        }
        hasQuirk = quirks.contains(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * Abstract class describing configs needed in {@link CaptureProcessor}.
     */
    public abstract static class CaptureConfig {
        @NonNull
        public abstract Edge<CapturedImage> getCaptures();

        public abstract int getOutputFormat();

        public abstract int getJpegQuality();
    }

    /**
     * Captured image and additional information for processing.
     */
    public abstract static class CapturedImage {
        @NonNull
        public abstract ImageProxy getImageProxy();

        @NonNull
        public abstract CaptureInfo getCaptureInfo();
    }

    @NonNull
    public final ImageProxy createImageProxy(@NonNull CapturedImage captureImage) {
        CaptureInfo captureInfo = captureImage.getCaptureInfo();
        Packet processedImage = imageSource.apply(captureImage);
        // Examples: a YUV_420_888 packet with JPEG output is re-encoded. A JPEG packet with JPEG
        // output passes straight through unless hasQuirk is set. Any non-JPEG output format never
        // takes this branch.
        if ((processedImage.getFormat() == ImageFormat.YUV_420_888 || hasQuirk)
                && captureConfig.getOutputFormat() == ImageFormat.JPEG) {
            int rotation = captureInfo.rotation;
            processedImage = imageProcessor.apply(
                    new ProcessingRequest(processedImage, rotation));
            // The reader is sized to the processed packet so the JPEG bytes decode into an image
            // of matching dimensions.
            ImageReader imageReader =
                    ImageReader.newInstance(processedImage.getSize().getWidth(), processedImage.getSize().getHeight(), ImageFormat.JPEG, /*maxImages*/ 2);
            AndroidImageReaderProxy bak = new AndroidImageReaderProxy(imageReader);
            SafeCloseImageReaderProxy imageReaderProxy = new SafeCloseImageReaderProxy(bak);
            // The reader proxy is safe-closed right after the single image is obtained; the image
            // itself is passed on and not closed here.
            ImageProxy imageProxy = ImageProcessingUtil.convertJpegBytesToImage(imageReaderProxy, (byte[]) processedImage.getData());
            imageReaderProxy.safeClose();
            // A failed conversion that returns null stops here with NullPointerException instead
            // of producing an empty packet.
            Objects.requireNonNull(imageProxy);
            // The rebuilt packet keeps the exif, crop, rotation, transform and capture result of
            // the processed packet, but takes its size from the decoded image.
            processedImage = Packet.of(imageProxy,
                    Objects.requireNonNull(processedImage.getExif()),
                    new Size(imageProxy.getWidth(), imageProxy.getHeight()),
                    processedImage.getCropRect(),
                    processedImage.getRotationDegrees(),
                    processedImage.getSensorToBufferTransform(),
                    processedImage.getCameraCaptureResult());
        }
        // On the path without re-encoding, the source packet's data must already be an ImageProxy,
        // or this cast throws ClassCastException.
        ImageProxy image = (ImageProxy) processedImage.getData();
        TagBundle tagBundle = image.getImageInfo().getTagBundle();
        long timestamp = image.getImageInfo().getTimestamp();
        // Tag bundle and timestamp come from the image, while rotation and sensor transform come
        // from the packet, so the result reflects any processing applied above.
        ImmutableImageInfo imageInfo = new ImmutableImageInfo(tagBundle, timestamp, processedImage.getRotationDegrees(), processedImage.getSensorToBufferTransform());
        SettableImageProxy result = new SettableImageProxy(image, processedImage.getSize(), imageInfo);
        result.setCropRect(processedImage.getCropRect());
        return result;
    }

    public final void saveOnDisk(@NonNull CapturedImage captureImage) {
        // A non-JPEG output format throws IllegalArgumentException, and the message shows the
        // integer format code.
        Preconditions.checkArgument(captureConfig.getOutputFormat() == ImageFormat.JPEG, String.format("On-disk capture only support JPEG output format. Output format: %s", captureConfig.getOutputFormat()));

        CaptureInfo captureInfo = captureImage.getCaptureInfo();
        Packet processedImage = imageSource.apply(captureImage);
        // Unlike createImageProxy, the processor runs here for every format, with the request's
        // rotation.
        processedImage = imageProcessor.apply(
                new ProcessingRequest(processedImage, captureInfo.rotation));
        // Crop and re-encode happen only when the packet's crop rect cuts its image.
        if (ImageUtil.shouldCropImage(processedImage.getCropRect(), processedImage.getSize())) {
            // Cropping yields a new JPEG packet whose crop rect covers the whole image, so later
            // steps see an uncropped image.
            processedImage = cropAndEncode(processedImage, captureInfo.rotation);
        }

        // Writing to disk is not available: this always throws.
        Objects.requireNonNull(null);
        throw null;
    }

    /**
     * Decodes only the crop region of the JPEG, shifts the transform into the cropped frame, then
     * recompresses the bitmap to JPEG with the quality reported by EncoderInput.
     */
    @NonNull
    public final Packet<byte[]> cropAndEncode(
            @NonNull Packet<byte[]> processedJpegImage, int rotation) {
        // A non-JPEG packet throws IllegalStateException before any decoding.
        Preconditions
                .checkState(processedJpegImage.getFormat() == ImageFormat.JPEG);

        // Crop JPEG
        Rect rect = processedJpegImage.getCropRect();
        byte[] byteArray = processedJpegImage.getData();
        Bitmap bitmap;
        try {
            // The decoder is recycled in the finally block, so its native memory is released even
            // when decodeRegion throws.
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(byteArray, 0, byteArray.length, false);
            BitmapFactory.Options options = new BitmapFactory.Options();
            try {
                bitmap = decoder.decodeRegion(rect, options);
            } finally {
                decoder.recycle();
            }
        } catch (IOException exception) {
            // A decode failure surfaces as ImageCaptureException wrapping the IOException, thrown
            // unchecked.
            throw rethrow(new ImageCaptureException("Failed to decode JPEG.", exception));
        }
        // Make the transform relative to the cropped region
        Matrix transform = new Matrix(processedJpegImage.getSensorToBufferTransform());
        // Example: with a crop rect whose left is 100 and top is 50, a sensor point that mapped to
        // (100, 50) in the full buffer now maps to (0, 0) in the cropped bitmap.
        transform.postTranslate(-rect.left, -rect.top);
        // The bitmap is already cropped, so its crop rect spans the whole bitmap and its size is
        // the bitmap's own size.
        Packet<Bitmap> output =
                new AutoValue_Packet<>(
                        bitmap,
                        Objects.requireNonNull(processedJpegImage.getExif()),
                        42,
                        new Size(bitmap.getWidth(), bitmap.getHeight()),
                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        processedJpegImage.getRotationDegrees(),
                        transform,
                        processedJpegImage.getCameraCaptureResult());

        // Encode cropped Bitmap to JPEG ByteArray with JPEG encoder.
        ImageEncoder.Input encoderInput = new EncoderInput(output, rotation);
        // Both the packet that is compressed and the JPEG quality come from the EncoderInput built
        // from the cropped packet and the rotation.
        output = encoderInput.getPacket();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        output.getData().compress(Bitmap.CompressFormat.JPEG, encoderInput.getJpegQuality(), byteArrayOutputStream);
        byte[] jpegByteArray = byteArrayOutputStream.toByteArray();

        // Only the data changes to the compressed bytes; the size, crop rect, rotation, transform,
        // exif and capture result are taken from the encoder's packet.
        return Packet.of(
                jpegByteArray,
                Objects.requireNonNull(output.getExif()),
                output.getSize(),
                output.getCropRect(),
                output.getRotationDegrees(),
                output.getSensorToBufferTransform(),
                output.getCameraCaptureResult());
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the erased cast lets any
        // Throwable escape. The RuntimeException return type lets callers write "throw
        // rethrow(...)" so the compiler treats that branch as ending there.
        throw (T) thrown;
    }
}
