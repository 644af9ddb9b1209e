/*
 * Shows the starred entries as RecyclerView rows. Each row has the text, its saved time, and copy,
 * share, download and delete buttons, and tapping the row toggles a QR preview. The adapter keeps
 * the caller's list object itself, and DeleteClickListener removes items from that same list, so
 * getItemCount follows removals. Click handling lives in separate listener classes that receive
 * the adapter, the holder or the item as their target.
 */
package starlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gliesestudio.qrcode.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.qrcode2.ScanRepository;
import app.star.StarContent;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

public final class StarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Activity activity;
   public final List<StarContent> items;
   public final ScanRepository helper;

   public StarAdapter(FragmentActivity activity, List items) {
      this.activity = activity;
      this.items = items;
      this.helper = ScanRepository.INSTANCE;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflated with attachToRoot false because RecyclerView attaches the row itself, while
      // parent still supplies the layout params.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.start_view_item, parent, false);
      Intrinsics.checkNotNull(view);
      return new StarViewHolder(view);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      StarViewHolder holder = (StarViewHolder)viewHolder;
      StarContent starContent = this.items.get(position);
      // datetime is read as milliseconds since the epoch. The format uses a 12-hour clock with an
      // AM/PM marker, and Locale.ENGLISH keeps that marker the same on every device.
      Date date = new Date(starContent.datetime);
      DateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
      holder.contentText.setText(starContent.content);
      holder.savedDate.setText(format.format(date));
      // Listeners are created on every bind, so a recycled holder's buttons always point at the
      // item it now shows.
      StarButtonClickListener buttonListener = new StarButtonClickListener(this, starContent);
      holder.copyButton.setOnClickListener(buttonListener);
      ActionClickListener shareListener = new ActionClickListener(this, 0, starContent);
      holder.shareButton.setOnClickListener(shareListener);
      // This is the same listener class as copy, but with the arguments swapped, which selects its
      // other constructor.
      buttonListener = new StarButtonClickListener(starContent, this);
      holder.downloadButton.setOnClickListener(buttonListener);
      // position is the bind-time position; the removal notice uses the item's current index.
      DeleteClickListener deleteListener = new DeleteClickListener(this, starContent, position);
      holder.deleteButton.setOnClickListener(deleteListener);
      // The preview listener keeps the holder rather than one view, so each tap reads the current
      // visibility of that holder's qrPreview.
      PreviewClickListener previewListener = new PreviewClickListener(holder, 0, starContent);
      holder.itemView.setOnClickListener(previewListener);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   public static final class StarViewHolder extends RecyclerView.ViewHolder {
      public final TextView contentText;
      public final ImageButton copyButton;
      public final ImageButton deleteButton;
      public final ImageButton downloadButton;
      public final TextView savedDate;
      public final ImageButton shareButton;
      public final ImageView qrPreview;
      /**
       * Looks up each child once per holder. A missing id fails the non-null check, and a wrong
       * widget type fails the cast, while the row is being created.
       */
      public StarViewHolder(View view) {
         super(view);
         View contentView = view.findViewById(R.id.text_content);
         Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
         this.contentText = (TextView)contentView;
         View dateView = view.findViewById(R.id.saved_date);
         Intrinsics.checkNotNullExpressionValue(dateView, "findViewById(...)");
         this.savedDate = (TextView)dateView;
         View child = view.findViewById(R.id.btn_copy);
         Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
         this.copyButton = (ImageButton)child;
         child = view.findViewById(R.id.btn_share);
         Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
         this.shareButton = (ImageButton)child;
         child = view.findViewById(R.id.btn_download);
         Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
         this.downloadButton = (ImageButton)child;
         child = view.findViewById(R.id.btn_delete);
         Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
         this.deleteButton = (ImageButton)child;
         child = view.findViewById(R.id.qr_preview);
         Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
         this.qrPreview = (ImageView)child;
      }
   }
}
