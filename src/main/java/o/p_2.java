package o;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.InputStream;

import app.qrcode.ScannerFragment;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;

/**
 * Kind 15 is the image picker's result of a ScannerFragment: the QR code in the picked image is
 * decoded and shown as the result; with no image or no code the user is told.
 */
public final class p_2 implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final ScannerFragment fragment;

    public p_2(int kind, ScannerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Activity activity = fragment.activity;
        Uri uri = result.getResultCode() == Activity.RESULT_OK && result.getData() != null ? result.getData().getData() : null;
        String text = null;
        if (uri != null) {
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
            luminance[i] = (byte) ((((pixel >> 16) & 0xff) + 2 * ((pixel >> 8) & 0xff) + (pixel & 0xff)) / 4);
        }
        h4.c_2 binaryBitmap = new h4.c_2(new m4.f_2(new h4.l_2(luminance, width, height, 0, 0, width, height)));
        h4.j_2 reader = new h4.j_2();
        reader.b(MapsKt.mapOf(new Pair<>(h4.e_2.POSSIBLE_FORMATS, ArraysKt.asList(new h4.a_2[]{h4.a_2.QR_CODE}))));
        for (h4.n_2 candidate : reader.b) {
            try {
                return candidate.a(binaryBitmap, reader.a).a;
            } catch (h4.o_2 ignored) {
                // the next reader may decode it
            }
        }
        return null;
    }
}
