// Stands in for the colour picker library's ColorShape (not served): the shape of the swatches.
package com.github.dhaval2404.colorpicker.model;

import android.graphics.drawable.GradientDrawable;

/**
 * Lacks the library's CIRCLE shape.
 */
public enum ColorShape {
    SQAURE(GradientDrawable.RECTANGLE);

    public final int drawableShape;

    ColorShape(int drawableShape) {
        this.drawableShape = drawableShape;
    }
}
