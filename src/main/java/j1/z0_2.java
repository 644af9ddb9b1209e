package j1;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

// WindowInsetsControllerCompat; a its implementation.
public final class z0_2 {
    public final y_2 a;

    public z0_2(Window window, View view) {
        this(new WindowInsetsControllerCompat(window, view));
    }

    public z0_2(WindowInsetsControllerCompat controller) {
        this.a = new y_2(controller);
    }
}
