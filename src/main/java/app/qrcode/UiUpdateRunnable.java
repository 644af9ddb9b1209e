/*
 * Updates views in one of two ways, fixed by the constructor used. The ScannerFragment form
 * switches the screen between the scanner layout and the result layout and sets the header text to
 * match. The EditText form asks the system to show the soft keyboard for that field. Both touch
 * views, and the shown callers run them through runOnUiThread.
 */
package app.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.gliesestudio.qrcode.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class UiUpdateRunnable implements Runnable {

	public final int kind;
	/**
	 * For kind 0, true selects the scanner layout and false the result layout. The EditText
	 * constructor always sets it to false.
	 */
	public final boolean showKeyboard;
	/**
	 * A ScannerFragment for kind 0 and the target EditText for kind 1.
	 */
	public final Object owner;

	public UiUpdateRunnable(boolean showKeyboard, ScannerFragment scannerFragment) {
		this.kind = 0;
		this.showKeyboard = showKeyboard;
		this.owner = scannerFragment;
	}

	public UiUpdateRunnable(EditText editText) {
		this.kind = 1;
		this.owner = editText;
		this.showKeyboard = false;
	}

	@Override
	public final void run() {
		WindowInsetsControllerCompat insetsController;
		int kind = this.kind;
		boolean showKeyboard = this.showKeyboard;
		Object owner = this.owner;
		switch (kind) {
			case 0:
				ScannerFragment fragment = (ScannerFragment) owner;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				if (showKeyboard) {
					TextView headerText = fragment.headerText;
					if (headerText == null) {
						Intrinsics.throwUninitializedPropertyAccessException("headerText");
						throw null;
					}
					headerText.setText(fragment.getString(R.string.scan_qr_code));
					View scannerLayout = fragment.scannerLayout;
					if (scannerLayout == null) {
						Intrinsics.throwUninitializedPropertyAccessException("scannerLayout");
						throw null;
					}
					scannerLayout.setVisibility(View.VISIBLE);
					View resultLayout = fragment.resultLayout;
					if (resultLayout == null) {
						Intrinsics.throwUninitializedPropertyAccessException("resultLayout");
						throw null;
					}
					resultLayout.setVisibility(View.GONE);
					View extraButton = fragment.extraButton;
					if (extraButton == null) {
						Intrinsics.throwUninitializedPropertyAccessException("extraButton");
						throw null;
					}
					// The extra button is hidden only on the way back to scanning; the result
					// branch leaves its visibility unchanged.
					extraButton.setVisibility(View.GONE);
				} else {
					TextView headerText = fragment.headerText;
					if (headerText == null) {
						Intrinsics.throwUninitializedPropertyAccessException("headerText");
						throw null;
					}
					headerText.setText(fragment.getString(R.string.scanner_result));
					View scannerLayout = fragment.scannerLayout;
					if (scannerLayout == null) {
						Intrinsics.throwUninitializedPropertyAccessException("scannerLayout");
						throw null;
					}
					scannerLayout.setVisibility(View.GONE);
					View resultLayout = fragment.resultLayout;
					if (resultLayout == null) {
						Intrinsics.throwUninitializedPropertyAccessException("resultLayout");
						throw null;
					}
					resultLayout.setVisibility(View.VISIBLE);
				}
				return;
			default:
				// Kind 1 casts the owner to View, and the EditText constructor always stores one.
				View view = (View) owner;
				if (showKeyboard) {
					// From API 30 the controller comes straight from the view; earlier versions go
					// through the hosting activity's window.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
						insetsController = ViewCompat.getWindowInsetsController(view);
					} else {
						// Walk up the context wrappers to find the hosting activity's window
						Context context = view.getContext();
						while (true) {
							// A context that is not a ContextWrapper ends the search with no
							// controller, which falls through to InputMethodManager below.
							if (!(context instanceof ContextWrapper)) {
								insetsController = null;
								break;
							} else if (context instanceof Activity) {
								Window window = ((Activity) context).getWindow();
								// A null window also leaves no controller.
								insetsController = window != null ? new WindowInsetsControllerCompat(window, view) : null;
								break;
							} else {
								context = ((ContextWrapper) context).getBaseContext();
							}
						}
					}
					if (insetsController != null) {
						insetsController.show(WindowInsetsCompat.Type.ime());
						return;
					}
				}
				// SHOW_IMPLICIT marks the request as not made directly by the user.
				ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
					return;
		}
	}
}
