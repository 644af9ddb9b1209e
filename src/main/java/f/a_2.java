package f;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

// AppCompatResources.getDrawable.
public final class a_2 {
    public static Drawable a(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
