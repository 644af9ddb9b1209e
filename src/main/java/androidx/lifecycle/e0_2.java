package androidx.lifecycle;

import android.view.View;

import java.util.List;

// appendElement, MaterialColors.getColor and layer, and listOf under one short name.
public final class e0_2 {
    public static void c(StringBuilder builder, Object element, kotlin.jvm.functions.Function1 transform) {
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
        } else {
            builder.append(element);
        }
    }

    public static int s(View view, int colorAttribute) {
        return com.google.android.material.color.MaterialColors.getColor(view, colorAttribute);
    }

    public static int C(int backgroundColor, int overlayColor, float overlayAlpha) {
        return com.google.android.material.color.MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }

    public static <T> List<T> e(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
