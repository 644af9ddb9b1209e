package r3;

import app.text.appearance.TypefaceCallback;

// The owner that a font callback applies its typeface to: a holds the text helper.
public final class b_2 implements TypefaceCallback.TypefaceOwner {
    public final c_2 a;

    public b_2(c_2 helper) {
        this.a = helper;
    }
}
