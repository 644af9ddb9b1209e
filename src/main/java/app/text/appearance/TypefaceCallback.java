/*
 * Links a font load to a collapsing-text target. A successful load offers the loaded typeface, and
 * a failed one offers the typeface stored at construction as a fallback. Setting the public
 * cancelled field stops any later result from reaching the target.
 */
package app.text.appearance;

import android.graphics.Typeface;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Forwards font results to the owner's target unless cancelled. Both paths recalculate only when
 * the target takes the typeface.
 */
public final class TypefaceCallback extends TextAppearanceFontCallback {
    public boolean cancelled;
    public final Typeface typeface;
    public final TypefaceCallback.TypefaceOwner owner;

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!this.cancelled) {
            // The cast succeeds for any owner set through the constructor, which takes a
            // CollapsingTextOwner.
            CollapsingTextTarget target = ((CollapsingTextOwner)this.owner).target;
            if (target.setCollapsedTypeface(this.typeface)) {
                target.recalculate(false);
            }
        }

    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean cancelled) {
        // This checks the field, not the parameter of the same name.
        if (!this.cancelled) {
            CollapsingTextTarget target = ((CollapsingTextOwner)this.owner).target;
            if (target.setCollapsedTypeface(typeface)) {
                target.recalculate(false);
            }
        }

    }

    public TypefaceCallback(CollapsingTextOwner owner, Typeface typeface) {
        super();
        this.typeface = typeface;
        this.owner = owner;
    }

    /**
     * An empty type used only as the declared type of the owner field.
     */
    public interface TypefaceOwner {
    }
}
