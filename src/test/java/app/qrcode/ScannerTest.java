/*
 * Robolectric tests of the scanner screen: camera permission handling, synthetic camera frames,
 * the result view with its copy, share, star, flash and extra actions, and scanning a picked
 * gallery image. startWithCamera grants the camera permission, starts MainActivity and waits until
 * the fragment's camera is bound. frame() paints a QR code into a 640x480 luminance buffer, and
 * scan() feeds that buffer to the camera. After each Scan Again, the tests wait for a new analyzer
 * before feeding the next frame.
 */
package app.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.gliesestudio.qrcode.MainActivity;
import com.gliesestudio.qrcode.R;
import com.gliesestudio.qrcode.TestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.qrcode2.QrBitmapUtils;
import app.qrcode2.ScanRepository;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    private MainActivity activity;
    private ScannerFragment fragment;

    private void startWithCamera() {
        // Granting the permission before start means the first bind finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = TestSupport.start();
        fragment = (ScannerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Binding finishes asynchronously, so the test polls until camera is set.
        TestSupport.waitFor(() -> fragment.camera != null);
    }

    /** A 640x480 luminance frame with the QR code of the text in its middle. */
    private static byte[] frame(String text) {
        byte[] frame = new byte[640 * 480];
        // The frame starts as all white (byte 255), so only the code's modules are dark.
        java.util.Arrays.fill(frame, (byte) 255);
        Bitmap code = QrBitmapUtils.createDefaultQrBitmap(text);
        // Each pixel of the generated bitmap becomes an 8x8 block; x/8 and y/8 map a frame pixel
        // back to its source pixel.
        for (int y = 0; y < code.getHeight() * 8; y++) {
            for (int x = 0; x < code.getWidth() * 8; x++) {
                if (code.getPixel(x / 8, y / 8) == Color.BLACK) {
                    // The scaled code is centred, with its top-left at (320 - width*4, 240 -
                    // height*4); a 29-pixel code starts at (204,124). The code must be at most 60
                    // pixels high, so that 8 times its height fits in the 480 rows.
                    frame[(240 - code.getHeight() * 4 + y) * 640 + 320 - code.getWidth() * 4 + x] = 0;
                }
            }
        }
        return frame;
    }

    private void scan(String text) {
        // feed must accept the frame; idling then lets the analysis result reach the UI.
        assertTrue(fragment.camera.feed(frame(text), 640, 480));
        TestSupport.idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cameraFrameShowsResultAndScanAgainReturns() {
        startWithCamera();
        // An all-zero frame holds no code, so the header must keep the scanning title.
        assertTrue(fragment.camera.feed(new byte[640 * 480], 640, 480));
        TestSupport.idle();
        assertEquals("Scan QR Code", text(R.id.header_text));

        scan("hello scanner");
        assertEquals("Scanner Result", text(R.id.header_text));
        assertEquals("hello scanner", text(R.id.qrCodeTextView));
        // Once a result is shown, the scanner layout is hidden.
        assertFalse(activity.findViewById(R.id.scanner_layout).isShown());

        activity.findViewById(R.id.btn_scan_again).performClick();
        TestSupport.waitFor(() -> fragment.camera.analyzer != null);
        assertEquals("Scan QR Code", text(R.id.header_text));
        scan("second");
        assertEquals("second", text(R.id.qrCodeTextView));
    }

    @Test
    public void refusedPermissionTellsUserAndGrantBinds() {
        activity = TestSupport.start();
        fragment = (ScannerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Starting without the permission makes the activity request it, and the request code is
        // read back to answer that request.
        int request = shadowOf(activity).getLastRequestedPermission().requestCode;
        String[] camera = {Manifest.permission.CAMERA};
        // A denial must show the toast and leave camera null.
        activity.onRequestPermissionsResult(request, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Camera permission is needed to scan QR codes.", ShadowToast.getTextOfLatestToast());
        assertNull(fragment.camera);

        // The second attempt goes through the fragment's launcher, then grants the permission and
        // answers the newest request code.
        fragment.permissionLauncher.launch(Manifest.permission.CAMERA);
        shadowOf(activity.getApplication()).grantPermissions(camera);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, camera,
                new int[]{PackageManager.PERMISSION_GRANTED});
        TestSupport.waitFor(() -> fragment.camera != null);
    }

    @Test
    public void copySharesAndStarsResult() {
        startWithCamera();
        scan("copy me");
        activity.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Result content copied to clipboard.", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("text/plain", share.getType());
        assertEquals("copy me", share.getStringExtra(Intent.EXTRA_TEXT));

        View star = activity.findViewById(R.id.btn_star);
        star.performClick();
        TestSupport.waitFor(() -> fragment.starredValue != null);
        String uuid = fragment.starredValue;
        // A starred result tints the star button, and the test later checks that a new result
        // clears the tint.
        assertNotNull(star.getBackgroundTintList());
        assertTrue(TestSupport.<java.util.List<app.star.StarContent>>await(c -> ScanRepository.INSTANCE.getScans(activity, c))
                .stream().anyMatch(item -> item.uuid.equals(uuid) && item.content.equals("copy me")));
        star.performClick();
        TestSupport.waitFor(() -> fragment.starredValue == null);
        assertTrue(TestSupport.<java.util.List<app.star.StarContent>>await(c -> ScanRepository.INSTANCE.getScans(activity, c))
                .stream().noneMatch(item -> item.uuid.equals(uuid)));
        // Starring again and then scanning a new result checks that the star state resets:
        // starredValue and the tint both return to null.
        star.performClick();
        TestSupport.waitFor(() -> fragment.starredValue != null);
        activity.findViewById(R.id.btn_scan_again).performClick();
        TestSupport.waitFor(() -> fragment.camera.analyzer != null);
        scan("next result");
        assertNull(fragment.starredValue);
        assertNull(star.getBackgroundTintList());
    }

    @Test
    public void flashTogglesTorchOrAsksForRestart() {
        activity = TestSupport.start();
        fragment = (ScannerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View flash = activity.findViewById(R.id.btn_flash);
        // Before the camera exists, the flash button only shows the restart toast.
        flash.performClick();
        assertEquals("Camera has not initialized properly. Please restart the application.", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // bindPreview is called directly because the fragment started without the permission.
        fragment.bindPreview(fragment.cameraPreviewContainer, 288);
        TestSupport.waitFor(() -> fragment.camera != null);
        flash.performClick();
        // Each later tap flips torchOn.
        assertTrue(fragment.camera.torchOn);
        flash.performClick();
        assertFalse(fragment.camera.torchOn);
    }

    @Test
    public void extraButtonConnectsWifiOrPays() {
        startWithCamera();
        View extra = activity.findViewById(R.id.extra_button);
        // A WIFI: payload shows the extra button; with Wi-Fi turned off, tapping it opens the
        // Wi-Fi settings screen.
        scan("WIFI:S:home;T:WPA;P:secret;;");
        assertTrue(extra.isShown());
        activity.getSystemService(android.net.wifi.WifiManager.class).setWifiEnabled(false);
        extra.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.btn_scan_again).performClick();
        TestSupport.waitFor(() -> fragment.camera.analyzer != null);
        scan("upi://pay?pa=shop@bank&am=10");
        assertTrue(extra.isShown());
        extra.performClick();
        assertEquals("No UPI app found, please install one to continue", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_scan_again).performClick();
        TestSupport.waitFor(() -> fragment.camera.analyzer != null);
        scan("plain text");
        // Plain text has no extra action, so the button is hidden.
        assertFalse(extra.isShown());
    }

    @Test
    public void pickedImageIsScanned() {
        activity = TestSupport.start();
        activity.findViewById(R.id.btn_image_picker).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Bitmap code = QrBitmapUtils.createDefaultQrBitmap("from gallery");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Scaling by 8 without filtering keeps module edges sharp for the decoder.
        Bitmap.createScaledBitmap(code, code.getWidth() * 8, code.getHeight() * 8, false).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri image = Uri.parse("content://media/external/images/1");
        // Registering the stream makes the content resolver serve the PNG bytes for this Uri.
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        // The picker result is delivered with the image Uri as its data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        TestSupport.idle();
        assertEquals("from gallery", text(R.id.qrCodeTextView));

        Uri blank = Uri.parse("content://media/external/images/2");
        ByteArrayOutputStream empty = new ByteArrayOutputStream();
        // A blank 64x64 bitmap holds no code, so decoding must fail and show the toast.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, empty);
        shadowOf(activity.getContentResolver()).registerInputStream(blank, new ByteArrayInputStream(empty.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(blank));
        assertEquals("No QR code found in the selected image.", ShadowToast.getTextOfLatestToast());
    }
}
