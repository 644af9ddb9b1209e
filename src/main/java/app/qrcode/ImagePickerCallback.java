/*
 * Handles the image picker's result for a ScannerFragment. onActivityResult takes the picked URI
 * only from an OK result with data, opens it through the content resolver, decodes a bitmap and
 * passes it to decode. Any failure along the way leaves the text null, which ends in the toast
 * instead of a result. decode converts the pixels to 8-bit luminance and runs each QR-capable
 * reader until one returns text.
 */
package app.qrcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.InputStream;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import app.qrcode2.MultiFormatReader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

/**
 * Kind 15 is the image picker's result of a ScannerFragment: the QR code in the picked image is
 * decoded and shown as the result; with no image or no code the user is told.
 */
public final class ImagePickerCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final ScannerFragment fragment;

    public ImagePickerCallback(int kind, ScannerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Activity activity = fragment.activity;
        Uri uri = result.getResultCode() == Activity.RESULT_OK && result.getData() != null ? result.getData().getData() : null;
        String text = null;
        if (uri != null) {
            // The stream is closed on every path, and any exception is printed and swallowed so
            // the toast below still runs.
            try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                text = bitmap != null ? decode(bitmap) : null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (text != null) {
            fragment.displayResult(text);
        } else {
            Toast.makeText(activity, "No QR code found in the selected image.", Toast.LENGTH_SHORT).show();
        }
    }

    // Decodes the bitmap's luminance with the QR reader; null when no code is found.
    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // Weights red once, green twice and blue once, then divides by 4: white 255,255,255
            // gives 1020/4 = 255, and pure green gives 510/4 = 127.
            luminance[i] = (byte) ((((pixel >> 16) & 0xff) + 2 * ((pixel >> 8) & 0xff) + (pixel & 0xff)) / 4);
        }
        // The luminance source covers the full frame, width by height from 0,0, without horizontal
        // mirroring.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
        MultiFormatReader reader = new MultiFormatReader();
        // With QR_CODE as the only possible format, setHints builds just a QRCodeReader.
        reader.setHints(MapsKt.mapOf(new Pair<>(DecodeHintType.POSSIBLE_FORMATS, ArraysKt.asList(new BarcodeFormat[]{BarcodeFormat.QR_CODE}))));
        // Returns the first reader's decoded text; if every reader throws ReaderException, control
        // falls through to null.
        for (Reader candidate : reader.readers) {
            try {
                return candidate.decode(binaryBitmap, reader.hints).getText();
            } catch (ReaderException ignored) {
                // the next reader may decode it
            }
        }
        return null;
    }
}
