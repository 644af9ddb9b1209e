package app.text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.fragment.app.v_2;

/**
 * Wraps the caller's callback so a loaded typeface reaches the paint before the caller is told.
 */
public final class ApplyFontCallback extends v_2 {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final v_2 callback;

    public ApplyFontCallback(TextAppearance appearance, Context ctx, TextPaint p, v_2 callback) {
        this.appearance = appearance;
        this.context = ctx;
        this.paint = p;
        this.callback = callback;
    }

    @Override
    public final void u0(int fontLoadFailReason) {
        // Failures pass through unchanged, and the paint keeps the fallback typeface.
        callback.u0(fontLoadFailReason);
    }

    @Override
    public final void v0(Typeface loadedTypeface, boolean fontWasCachedSynchronously) {
        // The paint is updated first, so the caller already sees the new font on it.
        this.appearance.applyTypefaceToPaint(this.context, this.paint, loadedTypeface);
        this.callback.v0(loadedTypeface, fontWasCachedSynchronously);
    }
}
