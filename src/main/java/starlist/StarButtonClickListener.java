/*
 * Click listener used for two buttons of a starred item. The kind fixed at construction decides
 * the action on every click. Both actions use the adapter's activity as context and the item's
 * content text as the payload.
 */
package starlist;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import app.qrcode2.QrBitmapUtils;
import app.star.StarContent;

/**
 * Built as (adapter, item) it copies the item's text; as (item, adapter) it saves the item's QR
 * image to the gallery.
 */
public final class StarButtonClickListener implements View.OnClickListener {
    /**
     * 0 copies to the clipboard and 1 saves a QR image; the two constructors are the only places
     * kind is set.
     */
    public final int kind;
    public final StarAdapter adapter;
    public final StarContent item;

    public StarButtonClickListener(StarAdapter adapter, StarContent item) {
        this.kind = 0;
        this.adapter = adapter;
        this.item = item;
    }

    public StarButtonClickListener(StarContent item, StarAdapter adapter) {
        this.kind = 1;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ClipboardManager clipboard = adapter.activity.getSystemService(ClipboardManager.class);
            clipboard.setPrimaryClip(ClipData.newPlainText("QR result", item.content));
            Toast.makeText(adapter.activity, "Content copied to clipboard.", Toast.LENGTH_SHORT).show();
        } else {
            // The QR bitmap is rebuilt from the text on every click, not taken from a view.
            QrBitmapUtils.saveQrToGallery(adapter.activity, QrBitmapUtils.createDefaultQrBitmap(item.content));
        }
    }
}
