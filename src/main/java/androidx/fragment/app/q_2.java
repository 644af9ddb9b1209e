package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;

// ActivityResultLauncher: a launches the request.
public final class q_2 {
    public final ActivityResultLauncher<Object> a;

    public q_2(ActivityResultLauncher launcher) {
        this.a = launcher;
    }

    public final void a(Object input) {
        a.launch(input);
    }
}
