/*
 * Static helpers that read color state lists and drawables from styled attributes. Each prefers a
 * referenced resource loaded through the compat libraries and otherwise uses the attribute array's
 * own value. One more helper reports whether the system font scale is large.
 */
package app.text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.content.res.AppCompatResources;

public final class AttributeResolver {
    /**
     * When the attribute holds a resource id, ContextCompat loads it with this context. A literal
     * color, a zero id or a null load falls back to attrs.getColorStateList, which gives null when
     * the attribute is unset.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray attrs, int id) {
        if (attrs.hasValue(id)) {
            int resourceId = attrs.getResourceId(id, 0);
            if (resourceId != 0) {
                ColorStateList list = ContextCompat.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }

        ColorStateList fallback = attrs.getColorStateList(id);
        return fallback;
    }

    /**
     * Same order of lookups for a TintTypedArray.
     */
    public static ColorStateList resolveAppCompatColorStateList(Context context, TintTypedArray attrs, int id) {
        if (attrs.hasValue(id)) {
            int resourceId = attrs.getResourceId(id, 0);
            if (resourceId != 0) {
                ColorStateList list = ContextCompat.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }

        ColorStateList fallback = attrs.getColorStateList(id);
        return fallback;
    }

    public static Drawable resolveDrawable(Context context, TypedArray attrs, int id) {
        if (attrs.hasValue(id)) {
            int resourceId = attrs.getResourceId(id, 0);
            if (resourceId != 0) {
                // AppCompatResources loads the drawable by id. A zero id or a null result falls
                // back to the array's own drawable.
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }

        Drawable fallback = attrs.getDrawable(id);
        return fallback;
    }

    public static boolean isLargeFontScale(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        // Example: a scale of 1.3 counts as large, while 1.15 does not.
        return fontScale >= 1.3F;
    }
}
