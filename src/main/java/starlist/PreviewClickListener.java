/*
 * Handles two click actions chosen by the type code. Type 0 toggles a row's QR preview in
 * StarAdapter. Any other type opens a string as a URI through an app chooser from an Activity.
 * Target and payload are cast according to the type, so they must match it.
 */
package starlist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.qrcode2.QrBitmapUtils;
import app.star.StarContent;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewClickListener
   implements View.OnClickListener {
   public final int type;
   public final Object payload;
   public final Object target;

   public PreviewClickListener(Object target,int type, Object payload) {
      this.type = type;
      this.target = target;
      this.payload =payload;
   }


   @Override
   public final void onClick(View view) {
      switch (this.type){
         case 0:
            StarAdapter.StarViewHolder holder = (StarAdapter.StarViewHolder) target;
            StarContent starContent = (StarContent) payload;
            Intrinsics.checkNotNullParameter(holder, "$holder");
            Intrinsics.checkNotNullParameter(starContent, "$starContent");
            ImageView qrPreview = holder.qrPreview;
            // The bitmap is built only when the preview opens, and closing it clears the image, so
            // hidden rows hold no bitmap.
            if (qrPreview.getVisibility() == View.GONE) {
               qrPreview.setImageBitmap(QrBitmapUtils.createDefaultQrBitmap(starContent.content));
               qrPreview.setVisibility(View.VISIBLE);
            } else {
               // hide if already visible
               qrPreview.setImageBitmap(null);
               qrPreview.setVisibility(View.GONE);
            }
            break;
         default:
            Activity activity = (Activity) target;
            String text = (String) payload;
            Intrinsics.checkNotNullParameter(activity, "$activity");
            Intrinsics.checkNotNullParameter(text, "$text");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(text));
            // resolveActivity checks that some app handles the URI before the chooser, titled for
            // payment, is started with request code 101 for the activity's onActivityResult.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
               intent = Intent.createChooser(intent, "Pay with");
               activity.startActivityForResult(intent, 101);
            } else {
               // When no app handles the URI, nothing is started and the user only sees the toast.
               Toast.makeText(activity, "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show();
            }
         break;
      }

   }
}
