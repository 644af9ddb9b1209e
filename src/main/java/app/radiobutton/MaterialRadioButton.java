/*
 * A radio button that can tint itself from Material theme colors. The constructor wraps the
 * context in the Material theme overlay, applies an explicit buttonTint when the attributes have
 * one, and records useMaterialThemeColors. setUseMaterialThemeColors swaps the tint between the
 * cached theme list and none. onAttachedToWindow applies the theme list only when the flag is set
 * and no tint exists yet.
 */
package app.radiobutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.gliesestudio.qrcode.R;

import app.text.appearance.AttributeResolver;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton {
   /**
    * Negative entries mean the state must be absent. The four rows pair by position with the four
    * colors built in getMaterialThemeColorsTintList, so reordering either one breaks the mapping.
    */
   public static final int[][] ENABLED_CHECKED_STATES = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked},
         {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked},
         {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
   /**
    * Set from attributes in the constructor and read again in onAttachedToWindow to decide whether
    * to apply theme colors.
    */
   public boolean useMaterialThemeColors;
   /**
    * Cache for getMaterialThemeColorsTintList; null until that method first builds it.
    */
   public ColorStateList materialThemeColorsTintList;

   public MaterialRadioButton(Context context, AttributeSet attrs) {
      // The overlay has to be applied in the super call, before the view exists, so that
      // getContext below returns the themed context the attributes are resolved from.
      super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
      Context themedContext = this.getContext();
      TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
      // The button tint is applied only when present, so otherwise the styled default stays.
      if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
         CompoundButtonCompat.setButtonTintList(this, AttributeResolver.resolveColorStateList(themedContext, attributes, R.styleable.MaterialRadioButton_buttonTint));
      }

      this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
      // Recycling returns the TypedArray to its pool, so it must not be read after this.
      attributes.recycle();
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Applied on attach only while the button has no tint list, so an existing value is not overwritten.
      if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean enabled) {
      this.useMaterialThemeColors = enabled;
      ColorStateList tintList;
      if (enabled) {
         tintList = this.getMaterialThemeColorsTintList();
      } else {
         // Disabling clears the button tint entirely, including a buttonTint set from attributes,
         // and does not restore it.
         tintList = null;
      }

      CompoundButtonCompat.setButtonTintList(this, tintList);
   }

   // Lazily builds the tint list from the theme's surface and control colors
   private ColorStateList getMaterialThemeColorsTintList() {
      // Built once and cached, so later theme changes are not picked up.
      if (this.materialThemeColorsTintList == null) {
         int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
         int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
         int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
         // The weights are 1.0 for enabled checked, 0.54 for enabled unchecked and 0.38 for both
         // disabled states.
         int enabledChecked = MaterialColors.layer(colorSurface, colorControlActivated, 1.0F);
         // layer composites the overlay color at the given alpha over the surface: with a white
         // surface and a black onSurface, 0.54 gives a gray of about 255 × 0.46 ≈ 117.
         int enabledUnchecked = MaterialColors.layer(colorSurface, colorOnSurface, 0.54F);
         int disabledChecked = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
         // Both disabled states get the same color, so checked and unchecked look alike when
         // disabled.
         int disabledUnchecked = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
         this.materialThemeColorsTintList = new ColorStateList(ENABLED_CHECKED_STATES, new int[]{enabledChecked, enabledUnchecked, disabledChecked, disabledUnchecked});
      }

      return this.materialThemeColorsTintList;
   }
}
