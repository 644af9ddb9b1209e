/*
 * Turns the text of an input field into a QR image on a CreateQrFragment. Kind 0 only hands a kind
 * 1 copy of itself to the activity's UI thread. Kind 1 reads the text, records it as the
 * fragment's content, renders a bitmap in the fragment's square and background colors, shows it
 * and keeps it for sharing.
 */
package app.qrcode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;

import app.qrcode2.QrBitmapUtils;

import kotlin.jvm.internal.Intrinsics;

public final class QrGenerateRunnable implements Runnable {

	public final int kind;
	public final CreateQrFragment owner;
	public final TextInputEditText inputText;

	public QrGenerateRunnable(CreateQrFragment owner, TextInputEditText inputText, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.inputText = inputText;
	}

	@Override
	public final void run() {
		int kind = this.kind;
		CreateQrFragment owner = this.owner;
		TextInputEditText inputText = this.inputText;
		switch (kind) {
			case 0:
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(inputText, "$inputText");
				Activity activity = owner.activity;
				if (activity == null) {
					Intrinsics.throwUninitializedPropertyAccessException("activity");
					throw null;
				}
				// runOnUiThread runs the work at once when already on the UI thread and otherwise
				// queues it there.
				activity.runOnUiThread(new QrGenerateRunnable(owner, inputText, 1));
					return;
			default:
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(inputText, "$inputText");
				String text = String.valueOf(inputText.getText());
				owner.contentText = text;
				// Cleared so that scannedText no longer applies to the new content; the star
				// button's colors on this screen read it.
				owner.scannedText = null;
				Bitmap qrBitmap = QrBitmapUtils.createQrBitmap(owner.squareColor, owner.backgroundColor, text);
				ImageView imageView = owner.displayQr;
				if (imageView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("displayQr");
					throw null;
				}
				imageView.setImageBitmap(qrBitmap);
				owner.qrBitmap = qrBitmap;
					return;
		}
	}
}
