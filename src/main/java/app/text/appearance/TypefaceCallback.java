package app.text.appearance;

import android.graphics.Typeface;

import androidx.fragment.app.v_2;

/**
 * Forwards font results to the owner's target unless cancelled. Both paths call h(false) only when
 * j accepts the typeface.
 */
public final class TypefaceCallback extends v_2 {
    public boolean cancelled;
    public final Typeface typeface;
    public final TypefaceCallback.TypefaceOwner owner;

    @Override
    public final void u0(int reason) {
        if (!this.cancelled) {
            r3.c_2 target = ((r3.b_2)this.owner).a;
            if (((r3.c_2)target).j(this.typeface)) {
                ((r3.c_2)target).h(false);
            }
        }

    }

    @Override
    public final void v0(Typeface typeface, boolean cancelled) {
        if (!this.cancelled) {
            r3.c_2 target = ((r3.b_2)this.owner).a;
            if (((r3.c_2)target).j(typeface)) {
                ((r3.c_2)target).h(false);
            }
        }

    }

    public TypefaceCallback(r3.b_2 owner, Typeface typeface) {
        super();
        this.typeface = typeface;
        this.owner = owner;
    }

    public interface TypefaceOwner {
    }
}
