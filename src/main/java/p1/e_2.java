package p1;

import android.content.res.ColorStateList;
import android.widget.ImageView;

// ImageViewCompat.setImageTintList.
public final class e_2 {
    public static void c(ImageView view, ColorStateList tint) {
        androidx.core.widget.ImageViewCompat.setImageTintList(view, tint);
    }
}
