package app.qrcode2;

import android.content.res.Resources;
import android.graphics.ImageFormat;

import androidx.annotation.NonNull;

import h4.n_2;
import h4.o_2;
import h4.p_2;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import v.d0_2;
import v.y0;

import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;

/**
 * Scans camera frames for QR codes and hands the first decoded text to onResult.
 */
public final class QrCodeAnalyzer implements d0_2.a_2 {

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
    public final void a(@NonNull y0 image) {
        // 1. Obtain the image properties
        Integer format = image.g();
        // Frames in any format other than these YUV formats are ignored.
        if(!formats.contains(format)){
            return;
        }

        // 2. Obtain the image data
        androidx.camera.core.d.a_2[] planes = image.j();
        if (planes.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // Only plane 0 is read, the luminance plane of these YUV formats, which is all the
        // luminance source needs.
        androidx.camera.core.d.a_2 planeProxy = planes[0];
        ByteBuffer buffer = planeProxy.e();
        buffer.rewind();

        // Retrieve the data from the buffer
        byte[] originalData = new byte[buffer.remaining()];
        buffer.get(originalData);

        int originalWidth = image.i;
        int originalHeight = image.j;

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
        h4.l_2 source = new h4.l_2(
                originalData, originalWidth, originalHeight, startX, startY,
                finalWidth,finalHeight
        );

        // 5. Create a BinaryBitmap
        h4.c_2 binaryBitmap = new h4.c_2(new m4.f_2(source));

        try {
            // 6. Initialize MultiFormatReader
            h4.j_2 reader = new h4.j_2();

            Map map = MapsKt.mapOf(
                    new Pair<>(h4.e_2.POSSIBLE_FORMATS,
                            ArraysKt.asList(new h4.a_2[]{h4.a_2.QR_CODE}))
            );
            reader.b(map);
            // 7. Decode the image data with the QR-only hints
            n_2[] readers = reader.b;
            if (readers != null) {
                // The first reader that decodes wins, so onResult fires at most once per frame. A
                // reader exception moves on to the next reader.
                for (n_2 candidate : readers) {
                    p_2 result;
                    try {
                        result = candidate.a(binaryBitmap, reader.a);
                    } catch (o_2 readerException) {
                        continue;
                    }
                    // 8. on QR code detected: data result
                    onResult.invoke(result.a);
                    return;
                }
            }
            // Thrown when no reader decodes the frame, so the catch below stays quiet for a frame
            // with no code.
            throw h4.k_2.f;

        } catch (Exception e) {
            // No code found in the frame is expected; other errors are printed.
            if (!(e instanceof h4.k_2)) {
                e.printStackTrace();
            }

        } finally {
            image.close(); // Close the image
        }
    }


}
