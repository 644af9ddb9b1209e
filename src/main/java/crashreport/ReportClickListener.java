/*
 * Handles the Report button of the crash dialog. It starts a new thread running ReportSendRunnable
 * with the stored crash log, then thanks the user with a short toast.
 */
package crashreport;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class ReportClickListener implements DialogInterface.OnClickListener {
    public final String crashLog;
    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i){
        String crashLog = this.crashLog;
        Intrinsics.checkNotNullParameter(crashLog, "$crashLog");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // Thread.start returns at once, so the toast appears whether or not sending has finished.
        new Thread(new ReportSendRunnable(22, crashLog)).start();
        Toast.makeText(activity, "Thank you for sending crash report.", Toast.LENGTH_SHORT).show();
    }

    public ReportClickListener(Activity activity, String crashLog) {
        this.crashLog = crashLog;
        this.activity = activity;
    }
}
