package j1;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.WeakHashMap;

// ViewCompat: a the views' animators; i_2.c getWindowInsetsController.
public final class i0_2 {
    public static final WeakHashMap<View, s0_2> a = new WeakHashMap<>();

    public static final class i_2 {
        public static z0_2 c(View view) {
            WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
            return controller == null ? null : new z0_2(controller);
        }
    }
}
