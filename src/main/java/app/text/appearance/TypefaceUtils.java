/*
 * Holds one helper that adapts a typeface to the system font weight adjustment.
 */
package app.text.appearance;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

// Typeface helpers for TextAppearance.
public final class TypefaceUtils {
    // The typeface with the configuration's font weight adjustment (API 31+), or null when there is none.
    public static Typeface maybeCopyWithFontWeightAdjustment(Configuration configuration, Typeface typeface) {
        // The SDK check must come first because the field does not exist before API 31.
        if (Build.VERSION.SDK_INT < 31 || configuration.fontWeightAdjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                || configuration.fontWeightAdjustment == 0) {
            return null;
        }
        // Clamped to 1 through 1000: weight 400 with adjustment 300 gives 700, and 900 with 300
        // gives 1000.
        int weight = Math.max(1, Math.min(1000, typeface.getWeight() + configuration.fontWeightAdjustment));
        return Typeface.create(typeface, weight, typeface.isItalic());
    }
}
