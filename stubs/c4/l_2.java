// Stands in for the colour picker's dialog under its short name: u() shows it.
package c4;

import com.github.dhaval2404.colorpicker.ColorPickerDialog;

public final class l_2 extends ColorPickerDialog {
    public l_2(ColorPickerDialog.Builder builder) {
        super(builder);
    }

    public final void u() {
        show();
    }
}
