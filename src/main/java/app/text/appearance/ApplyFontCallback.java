/*
 * Wraps a caller's font callback so that a font which arrives later is applied to a saved
 * TextPaint before the caller hears of it. TextAppearance.applyFont creates one when the font is
 * not cached. On failure it only forwards, so the paint keeps the fallback typeface set earlier.
 */
package app.text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class ApplyFontCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public ApplyFontCallback(TextAppearance appearance, Context ctx, TextPaint p, TextAppearanceFontCallback callback) {
        this.appearance = appearance;
        this.context = ctx;
        this.paint = p;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int fontLoadFailReason) {
        callback.onFontRetrievalFailed(fontLoadFailReason);
    }

    @Override
    public final void onFontRetrieved(Typeface loadedTypeface, boolean fontWasCachedSynchronously) {
        // Applying first means the paint already uses the new font by the time the caller is
        // notified.
        this.appearance.applyTypefaceToPaint(this.context, this.paint, loadedTypeface);
        this.callback.onFontRetrieved(loadedTypeface, fontWasCachedSynchronously);
    }
}
