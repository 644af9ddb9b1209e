/*
 * Handles clicks on a QR creation screen, and kind fixes the payload's type. Kind 0 builds and
 * shows a color picker from a builder, kind 1 shares the fragment's QR image, and any other kind
 * shows a color picker that is already built. Sharing saves the bitmap to the cache first and
 * passes the returned Uri to the share call.
 */
package app.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import app.qrcode2.QrBitmapUtils;
import app.qrcode2.ShareUtils;

import com.gliesestudio.qrcode.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import com.github.dhaval2404.colorpicker.ColorPickerDialog;

public final class QrActionClickListener implements View.OnClickListener {

	public final int kind;
	/**
	 * A ColorPickerDialog.Builder for kind 0, a CreateQrFragment for kind 1 and a
	 * ColorPickerDialog otherwise. A mismatch fails with ClassCastException on click.
	 */
	public final Object payload;

	public QrActionClickListener(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		Object payload = this.payload;
		switch (kind) {
			case 0:
				ColorPickerDialog.Builder colorPickerDialog = (ColorPickerDialog.Builder) payload;
				Intrinsics.checkNotNullParameter(colorPickerDialog, "$squareColorPickerDialog");
				colorPickerDialog.build().show();
					return;
			case 1:
				CreateQrFragment fragment = (CreateQrFragment) payload;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Bitmap bitmap = fragment.qrBitmap;
				Uri cachedUri;
				FragmentActivity activity;
				if (bitmap != null) {
					activity = fragment.activity;
					if (activity == null) {
						Intrinsics.throwUninitializedPropertyAccessException("activity");
						throw null;
					}
					cachedUri = ShareUtils.saveImageToCache(activity, bitmap);
					FragmentActivity shareActivity = fragment.activity;
					if (shareActivity != null) {
						activity = shareActivity;
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("activity");
						throw null;
					}
				} else {
					Context context = fragment.activity;
					if (context == null) {
						Intrinsics.throwUninitializedPropertyAccessException("activity");
						throw null;
					}
					String appName = context.getString(R.string.app_name);
					Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
					// When nothing has been generated yet, a QR image of the app name is made and
					// kept in qrBitmap, so later shares reuse it.
					Bitmap defaultBitmap = QrBitmapUtils.createDefaultQrBitmap(appName);
					fragment.qrBitmap = defaultBitmap;
					FragmentActivity cacheActivity = fragment.activity;
					if (cacheActivity == null) {
						Intrinsics.throwUninitializedPropertyAccessException("activity");
						throw null;
					}
					cachedUri = ShareUtils.saveImageToCache(cacheActivity, defaultBitmap);

					activity = fragment.activity;
					if (activity == null) {
						Intrinsics.throwUninitializedPropertyAccessException("activity");
						throw null;
					}
				}
				// Throws NullPointerException before anything is shared if saving to the cache
				// gave no Uri.
				Intrinsics.checkNotNull(cachedUri);
				ShareUtils.shareImage(activity, cachedUri);
				return;
			default:
				((ColorPickerDialog) payload).show();
					return;
		}
	}
}
