package d6;

import com.google.android.material.R;

// Material's R.styleable.MaterialRadioButton (y), TextAppearance (I) and MaterialTextAppearance (A), in
// the order their readers index them (this build's aapt sorts the generated arrays differently).
public final class o_2 {
    public static final int[] y = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
    public static final int[] I = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings,
            R.attr.textAllCaps, R.attr.textLocale};
    public static final int[] A = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
}
