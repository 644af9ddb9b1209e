package r3;

import android.graphics.Typeface;
import android.view.View;

import com.google.android.material.internal.CollapsingTextHelper;

// Material's CollapsingTextHelper: j sets the typeface (true when it changed), h recalculates.
public final class c_2 {
    public final CollapsingTextHelper a;

    public c_2(View view) {
        this.a = new CollapsingTextHelper(view);
    }

    public final boolean j(Typeface typeface) {
        if (a.getCollapsedTypeface() == typeface) {
            return false;
        }
        a.setCollapsedTypeface(typeface);
        return true;
    }

    public final void h(boolean force) {
        a.recalculate(force);
    }
}
