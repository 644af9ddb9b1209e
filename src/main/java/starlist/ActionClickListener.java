/*
 * Handles three click actions chosen by the type code, and casts target and payload to what each
 * action needs. Type 0 shares a StarContent as a QR image from a StarAdapter. Type 1 toggles the
 * camera torch from a ScannerFragment. Any other type asks ShareUtils to connect to Wi-Fi from an
 * Activity with a string payload. A type paired with the wrong target or payload fails with
 * ClassCastException on click.
 */
package starlist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.gliesestudio.qrcode.R;
import com.gliesestudio.qrcode.view.FlashButtonView;

import androidx.camera.core.Camera;

import app.qrcode.ScannerFragment;
import app.qrcode2.QrBitmapUtils;
import app.qrcode2.ShareUtils;
import app.star.StarContent;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

public final class ActionClickListener
   implements View.OnClickListener {
   public final Object payload;
   public final int type;
   public final Object target;

   public ActionClickListener(Object target,int type, Object payload) {
      this.type = type;
      this.target = target;
      this.payload =payload;
   }


   @Override
   public final void onClick(View view) {
      switch (this.type){
         case 0:
            StarAdapter adapter = (StarAdapter)target;
            StarContent starContent = (StarContent)payload;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(starContent, "$starContent");
            // The QR bitmap is written to the cache and the returned Uri is shared; a null Uri
            // fails checkNotNull before any share starts.
            Bitmap bitmap = QrBitmapUtils.createDefaultQrBitmap(starContent.content);
            Activity activity = adapter.activity;
            Uri uri = ShareUtils.saveImageToCache(activity, bitmap);
            Intrinsics.checkNotNull(uri);
            ShareUtils.shareImage(activity, uri);
            break;
         case 1:
            ScannerFragment fragment = (ScannerFragment) target;
            FlashButtonView flashToggleButton = (FlashButtonView) payload;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(flashToggleButton, "$flashToggleButton");
            Camera camera = fragment.camera;
            if (camera != null) {
               // Flips flashOn first and then picks the icon from the new state: turning the torch
               // on shows flash_off, and turning it off shows flash_on.
               flashToggleButton.setImageResource((flashToggleButton.flashOn ^= true) ? R.drawable.flash_off : R.drawable.flash_on);
               camera.enableTorch(flashToggleButton.flashOn);
            } else {
               // Without a camera the torch state is left alone and a toast is shown; an unset
               // activity throws instead.
               FragmentActivity fragmentActivity = fragment.activity;
               if (fragmentActivity == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("activity");
                  throw null;
               }
               Toast.makeText(fragmentActivity, "Camera has not initialized properly. Please restart the application.", Toast.LENGTH_SHORT).show();
               break;
            }
            break;
         default:
            ShareUtils.connectWifi((Activity) target, (String) payload);
         break;
      }

   }
}
