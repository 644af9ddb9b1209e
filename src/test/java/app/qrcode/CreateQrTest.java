/*
 * Robolectric tests that drive MainActivity's create screen through its views: typing text,
 * picking colours, sharing, starring and saving the generated QR code. openCreateScreen starts the
 * activity and switches to the create tab before each test. Text goes in through type(), which
 * advances the main looper clock by 800 ms so that work posted or delayed by the text change has
 * run. Generated images are read back from the ImageView and decoded with ZXing to confirm they
 * hold the typed text.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.gliesestudio.qrcode.MainActivity;
import com.gliesestudio.qrcode.R;
import com.gliesestudio.qrcode.TestSupport;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.qrcode2.ScanRepository;
import app.star.StarContent;

@RunWith(RobolectricTestRunner.class)
public class CreateQrTest {
    private MainActivity activity;
    private CreateQrFragment fragment;

    @Before
    public void openCreateScreen() {
        activity = TestSupport.start();
        // The nav tap swaps fragments, and idling lets that finish before findFragmentById looks
        // up the new fragment.
        activity.findViewById(R.id.nav_create).performClick();
        TestSupport.idle();
        fragment = (CreateQrFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.input_text)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    private Bitmap shownQr() {
        // Assumes the ImageView holds a BitmapDrawable; any other drawable fails the cast.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.display_qr)).getDrawable()).getBitmap();
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing builds a luminance source from the ARGB pixels, and HybridBinarizer turns it into
        // black and white.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // PURE_BARCODE tells the reader the image contains only the code, unrotated, which matches
        // the generated bitmap.
        return new QRCodeReader().decode(binary, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void typedTextShowsItsQrInPickedColours() throws Exception {
        type("typed text");
        assertEquals("typed text", decode(shownQr()));

        activity.findViewById(R.id.choose_square_color).performClick();
        ViewGroup palette = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // Palette children are picked by position: the asserts expect child 2 to be red and child
        // 5 yellow.
        palette.getChildAt(2).performClick();
        assertEquals(Color.RED, fragment.squareColor);
        activity.findViewById(R.id.choose_bg_color).performClick();
        palette = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        palette.getChildAt(5).performClick();
        Bitmap coloured = shownQr();
        // Pixel (0,0) must take the background colour and (1,1) the square colour, and the
        // recoloured code must still decode.
        assertEquals(Color.YELLOW, coloured.getPixel(0, 0));
        assertEquals(Color.RED, coloured.getPixel(1, 1));
        assertEquals("typed text", decode(coloured));
    }

    @Test
    public void shareSendsPngOfFileProvider() {
        type("share it");
        activity.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/png", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must be served through the app's FileProvider authority, not as a raw
        // file path.
        assertEquals("com.gliesestudio.qrcode.fileprovider", uri.getAuthority());
    }

    @Test
    public void starSavesTextAndSecondTapRemovesIt() {
        // nanoTime makes the text unique, so entries left by other runs cannot satisfy the
        // anyMatch or noneMatch checks.
        String text = "star " + System.nanoTime();
        type(text);
        activity.findViewById(R.id.btn_star).performClick();
        // Starring completes asynchronously, so the test waits until the fragment records the new
        // entry's uuid in scannedText.
        TestSupport.waitFor(() -> fragment.scannedText != null);
        assertEquals("Scanned text saved successfully", ShadowToast.getTextOfLatestToast());
        String uuid = fragment.scannedText;
        // The store is read back through ScanRepository to confirm that both the uuid and the text
        // were saved.
        assertTrue(TestSupport.<java.util.List<StarContent>>await(c -> ScanRepository.INSTANCE.getScans(activity, c))
                .stream().anyMatch(item -> item.uuid.equals(uuid) && item.content.equals(text)));
        // A second tap on the same button removes the entry and clears scannedText.
        activity.findViewById(R.id.btn_star).performClick();
        TestSupport.waitFor(() -> fragment.scannedText == null);
        assertTrue(TestSupport.<java.util.List<StarContent>>await(c -> ScanRepository.INSTANCE.getScans(activity, c))
                .stream().noneMatch(item -> item.uuid.equals(uuid)));
    }

    @Test
    public void saveWritesPngToGallery() {
        type("save it");
        activity.findViewById(R.id.btn_download).performClick();
        assertEquals("QR code successfully saved into gallery.", ShadowToast.getTextOfLatestToast());
        // The first content-resolver insert is the gallery write, and its MIME type must be PNG.
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }
}
