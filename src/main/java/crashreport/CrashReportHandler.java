/*
 * Handles an uncaught exception by building a text report of device facts and the crash, then
 * launching MainActivity with that report in the CRASHED_FLAG extra. Device facts go into one
 * insertion-ordered map, rendered as "key: value" lines through EntryKeyValueMapper. Crash facts
 * go into another map, rendered as bare values through EntryValueMapper. After the launch the
 * handler kills its own process.
 */
package crashreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.gliesestudio.qrcode.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    public final Activity activity;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable){

        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        throwable.printStackTrace();

        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);

        // Both formats use an English locale so the AM/PM marker does not vary with device
        // settings. Time is on a 12-hour clock and the date reads day-month-year.
        DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        // LinkedHashMap keeps insertion order, so lines appear as timestamp, time, date,
        // sdk-version, model, device.
        Map<String, String> device = new LinkedHashMap<>();

        device.put("timestamp", String.valueOf(currentTimeMillis));

        String formattedTime = timeFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(formattedTime, "format(...)");

        device.put("time", formattedTime);

        String formattedDate = dateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");

        device.put("date", formattedDate);

        device.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));

        String model = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(model, "MODEL");

        device.put("model", model);

        String brand = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(brand, "BRAND");

        device.put("device", brand);

        Map<String, String> crash = new LinkedHashMap<>();

        Class throwableClass = throwable.getClass();
        String name = throwableClass.getName();

        String message = throwable.getMessage();

        // A null message is joined as the text null, giving e.g. java.lang.IllegalStateException:
        // null.
        crash.put("message", name + ": " + message);

        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTraceElements, "getStackTrace(...)");
        StringBuilder sb = new StringBuilder();

        sb.append("");
        int count = 0;
        for (StackTraceElement element : stackTraceElements) {
            // Newline between elements, none before the first
            if (++count > 1) {
                sb.append("\n");
            }
            StringsKt.appendElement(sb, element, null);
        }
        sb.append("");

        String trace = sb.toString();
        Intrinsics.checkNotNullExpressionValue(trace, "toString(...)");

        crash.put("trace", trace);

        String deviceDetails = (String) device.entrySet().stream().map(new EntryKeyValueMapper()).collect(Collectors.joining("\n"));
        String crashDetails = (String) crash.entrySet().stream().map(new EntryValueMapper()).collect(Collectors.joining("\n"));
        // The crash block's fence is tagged with the short class name, e.g. IllegalStateException,
        // while the message line uses the fully qualified name.
        String crashHeader = "```" + throwableClass.getSimpleName() + "\n";

        Log.w("Exception Handler", "Restarting application with report");

        // The result is a DeviceDetails fenced block of key: value lines, then a block tagged with
        // the exception name holding the message line and the trace.
        String report = "```DeviceDetails\n" + deviceDetails + "\n```" + crashHeader + crashDetails + "\n```";
        Intrinsics.checkNotNullExpressionValue(report, "toString(...)");
        Activity activity = this.activity;
        Intent intent = new Intent(activity, MainActivity.class);

        intent.putExtra("CRASHED_FLAG", report);
        // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task and discards the activities
        // of the existing task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        activity.startActivity(intent);

        // The process ends right after the launch is requested, and System.exit(2) follows in case
        // killProcess returns.
        Process.killProcess(Process.myPid());
        System.exit(2);
        // This is reached only if both calls above return, and it ends the method with an error
        // instead of falling through.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    public CrashReportHandler(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
}
