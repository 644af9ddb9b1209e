// Stands in for the colour picker's ColorPickerDialog under its short name: a_2 its builder, a() builds and shows.
package m2;

import android.app.Activity;

import com.github.dhaval2404.colorpicker.ColorPickerDialog;

public final class c_2 {
    public static final class a_2 extends ColorPickerDialog.Builder {
        public a_2(Activity activity) {
            super(activity);
        }

        public final void a() {
            build().show();
        }
    }
}
