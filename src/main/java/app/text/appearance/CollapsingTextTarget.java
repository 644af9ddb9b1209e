/*
 * Wraps a CollapsingTextHelper created for the given view. Callers set the collapsed typeface and
 * then call recalculate.
 */
package app.text.appearance;

import android.graphics.Typeface;
import android.view.View;

import com.google.android.material.internal.CollapsingTextHelper;

// The collapsing text of a view, whose collapsed typeface a TypefaceCallback sets.
public final class CollapsingTextTarget {
    public final CollapsingTextHelper helper;

    public CollapsingTextTarget(View view) {
        this.helper = new CollapsingTextHelper(view);
    }

    // Sets the collapsed typeface; true when it changed.
    public final boolean setCollapsedTypeface(Typeface typeface) {
        // The comparison is by reference, so an equal but distinct Typeface object still counts as
        // a change.
        if (helper.getCollapsedTypeface() == typeface) {
            return false;
        }
        helper.setCollapsedTypeface(typeface);
        return true;
    }

    public final void recalculate(boolean force) {
        helper.recalculate(force);
    }
}
