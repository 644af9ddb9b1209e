/*
 * Configures the scanner fragment's extra button from the scanned text by its prefix: a Wi-Fi
 * payload gets a connect action and a UPI link a pay action, each listener handed the activity and
 * the full text.
 */
package app.qrcode;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import starlist.ActionClickListener;
import starlist.PreviewClickListener;

/**
 * Kind 26 sets the scanner's extra button for a result: a Wi-Fi text connects, a UPI link pays,
 * anything else hides it.
 */
public final class ExtraButtonRunnable implements Runnable {
    public final ScannerFragment fragment;
    public final int kind;
    public final String text;

    public ExtraButtonRunnable(ScannerFragment fragment, int kind, String text) {
        this.fragment = fragment;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        MaterialButton button = fragment.extraButton;
        // The prefixes match case-sensitively, so "wifi:" or "UPI:" text falls to the last branch
        // and hides the button.
        if (text.startsWith("WIFI:")) {
            button.setText("Connect to Wi-Fi");
            button.setOnClickListener(new ActionClickListener(fragment.activity, 2, text));
        } else if (text.startsWith("upi:")) {
            button.setText("Pay");
            button.setOnClickListener(new PreviewClickListener(fragment.activity, 1, text));
        } else {
            button.setVisibility(View.GONE);
            // Returns early so the hidden button is not made visible again below.
            return;
        }
        button.setVisibility(View.VISIBLE);
    }
}
