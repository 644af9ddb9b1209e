package app.text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.l1_2;

public final class AttributeResolver {
    public static ColorStateList resolveColorStateList(Context context, TypedArray attrs, int id) {
        // Resolves through the resource id first. It falls back to the plain lookup when the
        // attribute is absent, the id is 0, or resolution returns null.
        if (attrs.hasValue(id)) {
            int resourceId = attrs.getResourceId(id, 0);
            if (resourceId != 0) {
                ColorStateList list = a1.a_2.b(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }

        ColorStateList fallback = attrs.getColorStateList(id);
        return fallback;
    }

    /**
     * Same order of lookups for the l1_2 attribute wrapper.
     */
    public static ColorStateList resolveAppCompatColorStateList(Context context, l1_2 attrs, int id) {
        if (attrs.l(id)) {
            int resourceId = attrs.i(id, 0);
            if (resourceId != 0) {
                ColorStateList list = a1.a_2.b(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }

        ColorStateList fallback = attrs.b(id);
        return fallback;
    }

    /**
     * Same order of lookups for drawables.
     */
    public static Drawable resolveDrawable(Context context, TypedArray attrs, int id) {
        if (attrs.hasValue(id)) {
            int resourceId = attrs.getResourceId(id, 0);
            if (resourceId != 0) {
                Drawable drawable = f.a_2.a(context, resourceId);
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
        // The threshold is inclusive: 1.3 counts as large, 1.29 does not.
        return fontScale >= 1.3F;
    }
}
