package j1;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

// WindowInsetsControllerCompat's implementation: c shows the soft keyboard.
public final class y_2 {
    public final WindowInsetsControllerCompat a;

    public y_2(WindowInsetsControllerCompat controller) {
        this.a = controller;
    }

    public final void c() {
        a.show(WindowInsetsCompat.Type.ime());
    }
}
