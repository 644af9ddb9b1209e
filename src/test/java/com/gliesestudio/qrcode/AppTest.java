/*
 * End-to-end Robolectric tests of MainActivity: switching between the scan, create and starred
 * screens, and listing and deleting starred scans. They also check the positions reported when two
 * rows are deleted in turn, and a crash that restarts the app with a report the user can send to a
 * local HTTP receiver. Scans are saved through ScanRepository before the starred screen opens.
 * Results arrive through the main looper, so tests poll with TestSupport.waitFor instead of
 * assuming timing.
 */
package com.gliesestudio.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.qrcode2.ScanRepository;
import app.star.StarContent;
import crashreport.ReportReceiver;
import starlist.StarAdapter;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startsOnScannerAndSwitchesScreens() {
        MainActivity activity = TestSupport.start();
        TextView header = activity.findViewById(R.id.header_text);
        System.out.println("MainActivity shows: " + header.getText());
        assertEquals("Scan QR Code", header.getText().toString());
        assertTrue(activity.findViewById(R.id.btn_flash).isShown());
        assertTrue(activity.findViewById(R.id.btn_image_picker).isShown());

        // Idling after each navigation click lets the screen change run before visibility is
        // checked.
        activity.findViewById(R.id.nav_create).performClick();
        TestSupport.idle();
        assertTrue(activity.findViewById(R.id.input_text).isShown());
        assertTrue(activity.findViewById(R.id.display_qr).isShown());

        activity.findViewById(R.id.nav_starred).performClick();
        TestSupport.idle();
        assertTrue(activity.findViewById(R.id.star_list).isShown());
        // The create screen's input is no longer in the view hierarchy, so the screen is replaced,
        // not just hidden.
        assertEquals(null, activity.findViewById(R.id.input_text));
    }

    @Test
    public void starredListShowsItemsAndDeletesThem() {
        MainActivity activity = TestSupport.start();
        // nanoTime makes the text unique, so its row can be told apart from any other saved scan.
        String text = "starred " + System.nanoTime();
        String uuid = TestSupport.await(c -> ScanRepository.INSTANCE.saveScan(activity, text, c));
        activity.findViewById(R.id.nav_starred).performClick();
        RecyclerView list = activity.findViewById(R.id.star_list);
        // The list fills in after work on other threads. waitFor keeps idling the looper until an
        // adapter is set and at least one row is laid out.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (text.equals(((TextView) child.findViewById(R.id.text_content)).getText().toString())) {
                row = child;
            }
        }
        assertNotNull(row);
        assertFalse(((TextView) row.findViewById(R.id.saved_date)).getText().toString().isEmpty());
        // A click on the row must reveal its QR preview.
        row.performClick();
        assertTrue(row.findViewById(R.id.qr_preview).isShown());

        row.findViewById(R.id.btn_delete).performClick();
        // Deletion reaches storage asynchronously, so the repository is polled until the uuid is
        // gone.
        TestSupport.waitFor(() -> TestSupport.<List<StarContent>>await(c -> ScanRepository.INSTANCE.getScans(activity, c))
                .stream().noneMatch(item -> item.uuid.equals(uuid)));
    }

    @Test
    public void deletingARowBelowADeletedOneReportsItsCurrentPosition() {
        MainActivity activity = TestSupport.start();
        String upper = TestSupport.await(c -> ScanRepository.INSTANCE.saveScan(activity, "upper", c));
        String lower = TestSupport.await(c -> ScanRepository.INSTANCE.saveScan(activity, "lower", c));
        activity.findViewById(R.id.nav_starred).performClick();
        RecyclerView list = activity.findViewById(R.id.star_list);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        StarAdapter adapter = (StarAdapter) list.getAdapter();
        List<Integer> removed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                removed.add(start);
            }
        });
        // The last two positions are bound to holders created outside the RecyclerView, so both
        // delete buttons can be clicked without scrolling or layout. The final check expects these
        // two rows to be the two scans just saved.
        int last = adapter.getItemCount() - 1;
        RecyclerView.ViewHolder upperRow = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(upperRow, last - 1);
        RecyclerView.ViewHolder lowerRow = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(lowerRow, last);

        upperRow.itemView.findViewById(R.id.btn_delete).performClick();
        lowerRow.itemView.findViewById(R.id.btn_delete).performClick();
        // Once the upper row is removed, the lower row has moved up to last - 1. Its delete must
        // report that current position, not the position it was bound at. Example: with 5 items,
        // last is 4 and both removals are reported at 3.
        assertEquals(Arrays.asList(last - 1, last - 1), removed);
        TestSupport.waitFor(() -> TestSupport.<List<StarContent>>await(c -> ScanRepository.INSTANCE.getScans(activity, c))
                .stream().noneMatch(item -> item.uuid.equals(upper) || item.uuid.equals(lower)));
    }

    @Test
    public void crashRestartsWithReportThatCanBeSent() throws Exception {
        MainActivity activity = TestSupport.start();
        SecurityManager previous = System.getSecurityManager();
        // The handler ends the process. A SecurityManager that throws in checkExit turns that exit
        // into an exception the test catches. The empty checkPermission allows every other action.
        // The previous manager is restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            // Calls the app's default handler directly on the test thread, as an uncaught
            // exception would reach it.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("bad state"));
        } catch (SecurityException expected) {
            // the handler ends the process after the restart
        } finally {
            System.setSecurityManager(previous);
        }
        // The handler is expected to have started an activity whose CRASHED_FLAG extra holds the
        // report. The report is made of fenced sections, starting with device details and
        // including one headed by the exception's simple name followed by its stack trace.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        String report = restart.getStringExtra("CRASHED_FLAG");
        assertTrue(report.startsWith("```DeviceDetails\n"));
        assertTrue(report.contains("```IllegalStateException\njava.lang.IllegalStateException: bad state\n"));

        Path folder = Files.createTempDirectory("reports");
        // The receiver listens on port 8765. The test expects each report it receives to appear as
        // a file in the temp folder. It is stopped in finally so the port is freed.
        com.sun.net.httpserver.HttpServer receiver = ReportReceiver.start(8765, folder);
        try {
            // Starting with the crash intent must show a dialog. The negative button has to close
            // it, and the file count below shows it sent nothing.
            Robolectric.buildActivity(MainActivity.class, restart).setup();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            TestSupport.idle();
            assertFalse(dialog.isShowing());

            // A second start from the same intent shows the dialog again, and this time the
            // positive button sends the report.
            Robolectric.buildActivity(MainActivity.class, restart).setup();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.waitFor(() -> folder.toFile().list().length > 0);
            // The short pause lets a second, unwanted upload arrive before counting, so a double
            // send fails the test.
            Thread.sleep(200);
            File[] sent = folder.toFile().listFiles();
            assertEquals(1, sent.length);
            // The received body must equal the report exactly, read as UTF-8.
            assertEquals(report, new String(Files.readAllBytes(sent[0].toPath()), "UTF-8"));
        } finally {
            receiver.stop(0);
        }
    }
}
