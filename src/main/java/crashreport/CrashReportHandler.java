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

/**
 * Builds a text report from an uncaught throwable, restarts MainActivity with it, then ends the
 * process.
 */
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    public final Activity activity;

    @Override
    public final void uncaughtException(Thread thread, Throwable th){

        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(th, "throwable");

        // Still printed so the trace reaches the log even though the process ends below.
        th.printStackTrace();

        long currentTimeMillis = System.currentTimeMillis();

        // One captured instant feeds timestamp, time and date, so the three fields agree.
        long j = currentTimeMillis;
        Date date = new Date(j);

        DateFormat time = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
        DateFormat date2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        // Insertion order is kept, so report lines come out in the order put.
        Map<String, String> device = new LinkedHashMap<>();

        device.put("timestamp", String.valueOf(j));

        String format3 = time.format(date);
        Intrinsics.checkNotNullExpressionValue(format3, "format(...)");

        device.put("time", format3);

        String format4 = date2.format(date);
        Intrinsics.checkNotNullExpressionValue(format4, "format(...)");

        device.put("date", format4);

        device.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));

        String MODEL = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(MODEL, "MODEL");

        device.put("model", MODEL);

        String BRAND = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(BRAND, "BRAND");

        device.put("device", BRAND);

        Map<String, String> map = new LinkedHashMap<>();

        Class qualifiedClassName = th.getClass();
        String name = qualifiedClassName.getName();

        String message = th.getMessage();

        // A throwable without a message gives "Name: null".
        map.put("message", name + ": " + message);

        StackTraceElement[] stackTraceElements = th.getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTraceElements, "getStackTrace(...)");
        StringBuilder sb = new StringBuilder();

        sb.append((CharSequence) "");
        int count = 0;
        for (StackTraceElement element : stackTraceElements) {
            // Newline between elements, none before the first
            if (++count > 1) {
                sb.append((CharSequence) "\n");
            }
            StringsKt.appendElement(sb, element, null);
        }
        sb.append((CharSequence) "");

        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");

        map.put("trace", sb2);

        String joinToString = (String) device.entrySet().stream().map(new EntryKeyValueMapper()).collect(Collectors.joining("\n"));
        String joinToString2 = (String) map.entrySet().stream().map(new EntryValueMapper()).collect(Collectors.joining("\n"));
        // The throwable's simple name labels the second fenced block.
        String str = "```" + qualifiedClassName.getSimpleName() + "\n";

        Log.w("Exception Handler", "Restarting application with report");

        // For example "```DeviceDetails\ntimestamp:
        // 1700000000000\n…\n```IllegalStateException\njava.lang.IllegalStateException:
        // bad\n<trace>\n```".
        String sb3 = "```DeviceDetails\n" + joinToString + "\n```" + str + joinToString2 + "\n```";
        Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
        Activity activity = this.activity;
        Intent intent = new Intent(activity, MainActivity.class);

        // MainActivity receives the report under this extra key.
        intent.putExtra("CRASHED_FLAG", sb3);
        intent.addFlags(335577088);

        activity.startActivity(intent);

        // Kills the process first; exit follows, and the throw runs only if exit returns.
        Process.killProcess(Process.myPid());
        System.exit(2);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /**
     * The activity must be non-null; it is the context for the restart intent.
     */
    public CrashReportHandler(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
}
