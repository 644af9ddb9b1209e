package j1;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

// ViewPropertyAnimatorCompat: the animator of a view.
public final class s0_2 {
    public final ViewPropertyAnimatorCompat a;

    public s0_2(View view) {
        this.a = ViewCompat.animate(view);
    }
}
