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

/**
 * One click handler shared by several buttons. The kind picks the action, and payload must have
 * the type that case casts it to, or the click throws ClassCastException.
 */
public final class QrActionClickListener implements View.OnClickListener {

	public final int kind;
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
				int defaultMode = CreateQrFragment.DEFAULT_MODE;
				Intrinsics.checkNotNullParameter(colorPickerDialog, "$squareColorPickerDialog");
				colorPickerDialog.build().show();
					return;
			case 1:
				CreateQrFragment fragment = (CreateQrFragment) payload;
				int defaultMode2 = CreateQrFragment.DEFAULT_MODE;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Bitmap bitmap = fragment.qrBitmap;
				Uri saveImageToCache;
				FragmentActivity activity;
				// With no bitmap yet, a default code is built from the app name and stored in
				// qrBitmap, so later shares reuse it instead of building it again.
				if (bitmap != null) {
					activity = fragment.activity;
					if (activity == null) {
						Intrinsics.throwUninitializedPropertyAccessException("activity");
						throw null;
					}
					saveImageToCache = ShareUtils.saveImageToCache(activity, bitmap);
					FragmentActivity activity2 = fragment.activity;
					if (activity2 != null) {
						activity = activity2;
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
					String string = context.getString(R.string.app_name);
					Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
					Bitmap createDefaultQrBitmap = QrBitmapUtils.createDefaultQrBitmap(string);
					fragment.qrBitmap = createDefaultQrBitmap;
					FragmentActivity activity3 = fragment.activity;
					if (activity3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("activity");
						throw null;
					}
					saveImageToCache = ShareUtils.saveImageToCache(activity3, createDefaultQrBitmap);

					activity = fragment.activity;
					if (activity == null) {
						Intrinsics.throwUninitializedPropertyAccessException("activity");
						throw null;
					}
				}
				Intrinsics.checkNotNull(saveImageToCache);
				// The image is shared through the URI of a cached copy, not as the bitmap itself.
				ShareUtils.shareImage(activity, saveImageToCache);
				return;
			default:
				((ColorPickerDialog) payload).show();
					return;
		}
	}
}
