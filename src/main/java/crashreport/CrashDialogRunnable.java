/*
 * Shows crash feedback on the given activity. Mode 0 opens a dialog asking the user to report the
 * crash log, with Report and Not Now buttons. Every other mode shows the message as a short toast.
 */
package crashreport;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class CrashDialogRunnable implements Runnable {

    public final int mode;
    public final Activity activity;
    public final String message;

    @Override
    public final void run() {
        // Only 0 selects the dialog, and any other value, negative included, falls to the toast
        // branch. So message is the crash log in one case and plain toast text in the other.
        switch (mode) {
            case 0:

                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(message, "$crashLog");
                new AlertDialog.Builder(activity).setTitle("Please report crash log").setMessage("We are sorry that the app crashed unexpectedly! Report the crash log to help us analyse & fix the issue.").setPositiveButton("Report", new ReportClickListener(activity, message)).setNegativeButton("Not Now", new DismissClickListener()).show();
                return;

            default:

                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(message, "$text");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;

        }
    }

    /**
     * Arguments arrive as activity, message, mode, which is not field order, so callers pass the
     * mode last.
     */
    public CrashDialogRunnable(Activity activity, String message, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.message = message;
    }

}
