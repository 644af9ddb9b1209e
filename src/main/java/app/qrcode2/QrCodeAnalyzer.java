package app.qrcode2;

import android.content.res.Resources;
import android.graphics.ImageFormat;

import androidx.annotation.NonNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;

/**
 * Scans camera frames for QR codes and hands the first decoded text to onResult.
 */
public final class QrCodeAnalyzer implements ImageAnalysis.Analyzer {

    public final Function1<String, Unit> onResult;

    public final List<Integer> formats = Arrays.asList(ImageFormat.YUV_420_888, ImageFormat.YUV_422_888, ImageFormat.YUV_444_888);
    // The margin value (in dp) used to restrict the scanner's detection area
    public final int scanMarginDp = 30;

    public final int previewWidth;

    public QrCodeAnalyzer(int previewWidthPixels, Function1<String, Unit> onResult) {
        this.onResult = onResult;
        this.previewWidth = previewWidthPixels;
        this.cropHalfSize = -1;
        this.lastPreviewHeight = -1;
    }

    public int cropHalfSize;
    public int lastPreviewHeight;


    @Override
    public final void analyze(@NonNull ImageProxy image) {
        // 1. Obtain the image properties
        Integer format = image.getFormat();
        // Frames in any format other than these YUV formats are ignored.
        if(!formats.contains(format)){
            return;
        }

        // 2. Obtain the image data
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
        if (planes.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // Only plane 0 is read, the luminance plane of these YUV formats, which is all the
        // luminance source needs.
        ImageProxy.PlaneProxy planeProxy = planes[0];
        ByteBuffer buffer = planeProxy.getBuffer();
        buffer.rewind();

        // Retrieve the data from the buffer
        byte[] originalData = new byte[buffer.remaining()];
        buffer.get(originalData);

        int originalWidth = image.getWidth();
        int originalHeight = image.getHeight();

        // 3. Image crop (center) to prioritize speed.
        // Calculate this once per image height
        if (cropHalfSize == -1 || lastPreviewHeight != originalHeight) {
            // Margin on each side, converted to pixels with the screen density
            float cropMarginPixel = scanMarginDp * Resources.getSystem().getDisplayMetrics().density * 2;
            // The ratio between the image height and the preview width.
            float previewToCameraRatio = originalHeight / (float) previewWidth;
            // Use half crop size because we will crop from the center outward
            cropHalfSize = (int) (((float) previewWidth - cropMarginPixel) * previewToCameraRatio) / 2;
            lastPreviewHeight = originalHeight;
        }

        int cropX = originalWidth / 2;
        int cropY = originalHeight / 2;
        // Go from the center to the edge of the cropping box
        int startX = Math.max(0, cropX - cropHalfSize);
        int startY = Math.max(0, cropY - cropHalfSize);
        int finalWidth = Math.min(cropHalfSize * 2, originalWidth - startX);
        int finalHeight = Math.min(cropHalfSize * 2, originalHeight - startY);

        // 4. Create a PlanarYUVLuminanceSource
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                originalData, originalWidth, originalHeight, startX, startY,
                finalWidth,finalHeight, false
        );

        // 5. Create a BinaryBitmap
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

        try {
            // 6. Initialize MultiFormatReader
            MultiFormatReader reader = new MultiFormatReader();

            Map map = MapsKt.mapOf(
                    new Pair<>(DecodeHintType.POSSIBLE_FORMATS,
                            ArraysKt.asList(new BarcodeFormat[]{BarcodeFormat.QR_CODE}))
            );
            reader.setHints(map);
            // 7. Decode the image data with the QR-only hints
            Reader[] readers = reader.readers;
            if (readers != null) {
                // The first reader that decodes wins, so onResult fires at most once per frame. A
                // reader exception moves on to the next reader.
                for (Reader candidate : readers) {
                    Result result;
                    try {
                        result = candidate.decode(binaryBitmap, reader.hints);
                    } catch (ReaderException readerException) {
                        continue;
                    }
                    // 8. on QR code detected: data result
                    onResult.invoke(result.getText());
                    return;
                }
            }
            // Thrown when no reader decodes the frame, so the catch below stays quiet for a frame
            // with no code.
            throw NotFoundException.getNotFoundInstance();

        } catch (Exception e) {
            // No code found in the frame is expected; other errors are printed.
            if (!(e instanceof NotFoundException)) {
                e.printStackTrace();
            }

        } finally {
            image.close(); // Close the image
        }
    }


}
