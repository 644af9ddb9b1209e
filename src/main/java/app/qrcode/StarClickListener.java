/*
 * Handles a star button click on a QR creation screen (kind 0) or on a scanner screen (any other
 * kind). Each branch first recolors the button from the owner's current state and then launches a
 * coroutine in the given scope for the rest of the work. The recoloring runs on the click thread,
 * while the coroutine runs on the scope's dispatcher.
 */
package app.qrcode;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageButton;

import com.gliesestudio.qrcode.R;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

public final class StarClickListener implements View.OnClickListener {

	public final int kind;
	public final Fragment fragment;
	public final ImageButton starButton;
	/**
	 * Its dispatcher decides where the launched coroutine runs; ScannerFragment passes a scope on
	 * the IO dispatcher.
	 */
	public final CoroutineScope scope;

	public StarClickListener(Fragment fragment, ImageButton starButton, CoroutineScope scope, int kind) {
		this.kind = kind;
		this.fragment = fragment;
		this.starButton = starButton;
		this.scope = scope;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		CoroutineScope scope = this.scope;
		ImageButton starButton = this.starButton;
		Fragment fragment = this.fragment;
		switch (kind) {
			case 0:
					CreateQrFragment owner = (CreateQrFragment) fragment;
					Intrinsics.checkNotNullParameter(owner, "this$0");
					Intrinsics.checkNotNullParameter(starButton, "$starButton");
					Intrinsics.checkNotNullParameter(scope, "$scope");
					// A non-null scannedText gives the main-colored icon with no background; a
					// null one gives a white icon on a main-colored background.
					if (owner.scannedText != null) {
						ImageViewCompat.setImageTintList(starButton, ColorStateList.valueOf(ContextCompat.getColor(starButton.getContext(), R.color.main)));
						starButton.setBackgroundTintList(null);
					} else {
						ImageViewCompat.setImageTintList(starButton, ColorStateList.valueOf(ContextCompat.getColor(starButton.getContext(), R.color.white)));
						starButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(starButton.getContext(), R.color.main)));
					}
					// CoroutineStart.DEFAULT schedules the coroutine at once on the scope's
					// dispatcher, and the click handler does not wait for it.
					BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StarButtonCoroutine(owner, null));
					return;
			default:
				ScannerFragment scanner = (ScannerFragment) fragment;
				Intrinsics.checkNotNullParameter(scanner, "this$0");
				Intrinsics.checkNotNullParameter(starButton, "$starButton");
				Intrinsics.checkNotNullParameter(scope, "$scope");
				// Without a scanned result, the click changes nothing and launches nothing.
				if (scanner.scannedResult != null) {
					// The colors come from starredValue as it stands at click time, before the
					// launched coroutine runs.
					if (scanner.starredValue != null) {
						ImageViewCompat.setImageTintList(starButton, ColorStateList.valueOf(ContextCompat.getColor(starButton.getContext(), R.color.main)));
						starButton.setBackgroundTintList(null);
					} else {
						ImageViewCompat.setImageTintList(starButton, ColorStateList.valueOf(ContextCompat.getColor(starButton.getContext(), R.color.white)));
						starButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(starButton.getContext(), R.color.main)));
					}
					BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StarDataManager(scanner, null));
					return;
				}
				return;
		}
	}
}
