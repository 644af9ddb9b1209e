/*
 * Plain holder that exposes a CollapsingTextTarget through a public final field.
 */
package app.text.appearance;

// The owner that a TypefaceCallback applies its typeface to: target is its collapsing text.
public final class CollapsingTextOwner implements TypefaceCallback.TypefaceOwner {
    public final CollapsingTextTarget target;

    public CollapsingTextOwner(CollapsingTextTarget target) {
        this.target = target;
    }
}
