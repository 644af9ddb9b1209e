/*
 * Dialog click handler that closes the dialog whichever button was pressed and does nothing else.
 */
package crashreport;

import android.content.DialogInterface;

/**
 * Not Now: closes the crash dialog without sending anything.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
