/*
 * Handles clicks on a ScannerFragment's scan controls. Kind 0 returns to scanning and binds the
 * preview again, and any other kind shares the current result as plain text.
 */
package app.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ScanControlClickListener implements View.OnClickListener {

	public final int kind;
	public final ScannerFragment owner;

	public ScanControlClickListener(ScannerFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		ScannerFragment owner = this.owner;
		switch (kind) {
			case 0:
				Intrinsics.checkNotNullParameter(owner, "this$0");
				// Runs on the click thread, so its switch of layout happens before binding starts.
				new PreviewStartRunnable(owner, 1).run();
					return;
			default:
				Intrinsics.checkNotNullParameter(owner, "this$0");
				String str = owner.scannedResult;
				// With no result yet, the click does nothing.
				if (str != null) {
					Activity activity = owner.activity;
					if (activity == null) {
						Intrinsics.throwUninitializedPropertyAccessException("activity");
						throw null;
					}
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_TEXT, str);
					activity.startActivity(intent);
				}
				return;
		}
	}
}
