/*
 * Posts a report's text as a UTF-8 plain-text HTTP body to a URL read from the app's string
 * resources, then logs the response status or the failure. All the work happens on whatever thread
 * calls run().
 */
package crashreport;

import android.app.ActivityThread;
import android.util.Log;

import com.gliesestudio.qrcode.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Kind 22 sends a crash report: an HTTP POST of its text to the crash_report_url setting.
 */
public final class ReportSendRunnable implements Runnable {
    public final int kind;
    public final String report;

    public ReportSendRunnable(int kind, String report) {
        this.kind = kind;
        this.report = report;
    }

    @Override
    public final void run() {
        try {
            // The URL is looked up on every run from the current application's resources, so run()
            // needs a live application.
            URL url = new URL(ActivityThread.currentApplication().getString(R.string.crash_report_url));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            // The body stream is closed by try-with-resources before the response code is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(report.getBytes(StandardCharsets.UTF_8));
            }
            Log.d("CrashReport", "Report sent: " + connection.getResponseCode());
            connection.disconnect();
        } catch (Exception e) {
            Log.w("CrashReport", "Report not sent", e);
        }
    }
}
