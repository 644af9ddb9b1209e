// Stands in for the colour picker library's ColorPickerDialog (not served): a dialog with a row of colour
// swatches; picking one closes it and hands the colour and its "#RRGGBB" to the listener.
package com.github.dhaval2404.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.github.dhaval2404.colorpicker.model.ColorShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Offers eight fixed colours in one row, where the library's dialog shows a larger palette, and a
 * tap closes the dialog and calls the listener at once instead of waiting for a confirm button.
 */
public class ColorPickerDialog {
    public static final int[] PALETTE = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
    public final Builder builder;

    public ColorPickerDialog(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        LinearLayout row = new LinearLayout(builder.activity);
        AlertDialog dialog = new AlertDialog.Builder(builder.activity).setTitle(builder.title).setView(row).create();
        for (int color : PALETTE) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(builder.shape.drawableShape);
            swatch.setColor(color);
            if (color == builder.defaultColor) {
                swatch.setStroke(6, Color.GRAY);
            }
            View view = new View(builder.activity);
            view.setBackground(swatch);
            view.setOnClickListener(v -> {
                dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.invoke(color, String.format("#%06X", color & 0xFFFFFF));
                }
            });
            row.addView(view, new LinearLayout.LayoutParams(0, 120, 1f));
        }
        dialog.show();
    }

    public static class Builder {
        public final Activity activity;
        public String title;
        public ColorShape shape = ColorShape.SQAURE;
        public int defaultColor;
        public Function2<Integer, String, Unit> listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setColorShape(ColorShape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setDefaultColor(String hex) {
            this.defaultColor = Color.parseColor(hex);
            return this;
        }

        public Builder setColorListener(Function2<Integer, String, Unit> listener) {
            this.listener = listener;
            return this;
        }

        public ColorPickerDialog build() {
            return new ColorPickerDialog(this);
        }
    }
}
