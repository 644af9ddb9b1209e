package app.qrcode2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

/**
 * QR code bitmap creation and saving.
 */
public final class QrBitmapUtils {

    /**
     * Create a qr Bitmap
     * @param colorFg Color of the set modules of the QR
     * @param colorBg Color of the remaining pixels of the QR
     * @param data content of the QR
     * @return Resulting bitmap
     */
    public static Bitmap createQrBitmap(int colorFg, int colorBg, String data) {

        Intrinsics.checkNotNullParameter(data, "text");
        // 1. Initialize the encoder
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();

        // A margin of 1 keeps a narrow border around the code.
        Map hints = MapsKt.mapOf(new Pair<>(EncodeHintType.MARGIN, 1));
        String data_str = data; // content of the QR
        data_str = data_str.length() == 0 ? " " : data_str; // empty content is encoded as a single space

        BitMatrix bitMatrix = barcodeEncoder.encode(data_str, BarcodeFormat.QR_CODE, hints);

        Intrinsics.checkNotNullExpressionValue(bitMatrix, "encode(...)");
        // One pixel per matrix cell: a 25x25 matrix gives a 25x25 bitmap. RGB_565 has no alpha
        // channel, so any alpha in the colors is lost.
        Bitmap bitMap = Bitmap.createBitmap(bitMatrix.getWidth(), bitMatrix.getHeight(), Bitmap.Config.RGB_565);

        int width = bitMap.getWidth();
        int height = bitMap.getHeight();

        Intrinsics.checkNotNullExpressionValue(bitMap, "createBitmap(...)");

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitMap.setPixel(x, y, bitMatrix.get(x, y) ? colorFg : colorBg);
            }
        }

        return bitMap;
    }

    /**
     * Create a qr Bitmap, use default color pallet (black on white)
     * @param data content of the QR
     * @return Resulting bitmap
     */
    public static Bitmap createDefaultQrBitmap(String data) {
        return createQrBitmap(Color.BLACK, Color.WHITE, data);
    }


    /**
     * Save the bitmap into gallery
     * @param activity the activity
     * @param bitmap the content of the file
     */
    public static void saveQrToGallery(Activity activity,  Bitmap bitmap)
    {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            String directoryName = "QR Code"; // The name of the directory
            String mFileName =  "QR Code_" + System.currentTimeMillis() + ".png";
            String mimeType = "image/png";

            OutputStream fos;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = activity.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(resolver, "getContentResolver(...)");
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, mFileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + directoryName);
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);

                // A null uri leaves fos null, so compress throws and control passes to the catch
                // block.
                fos = (imageUri != null) ? resolver.openOutputStream(imageUri) : null;
            } else {

                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
                        + File.separator + directoryName;
                File file = new File(imagesDir);
                if (!file.exists()) {
                    // mkdir creates only the last directory level, and its result is not checked.
                    file.mkdir();
                }
                File image = new File(imagesDir, mFileName);
                fos = new FileOutputStream(image);
            }

            // Save the QR code bitmap to the specified location
            boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            Log.d("ContentValues", "Image saving status: " + saved);
            Toast.makeText(activity, saved ?"QR code successfully saved into gallery." : "Something went wrong while saving QR code into gallery. Please try again.", Toast.LENGTH_SHORT).show();

            fos.flush();
            fos.close();
        } catch (Exception e) {
            // something went wrong while saving the QR code
            e.printStackTrace();
            Toast.makeText(activity,"Failed to save the QR code: " + e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }


}
