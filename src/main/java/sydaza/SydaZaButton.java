package sydaza;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.r_2;
import androidx.lifecycle.e0_2;

import com.gliesestudio.qrcode.R;

import d6.o_2;

import p1.b_2;

import r3.l_2;

import app.text.appearance.AttributeResolver;

public final class SydaZaButton extends r_2 {
   /**
    * Negative entries mean the state must be absent. The four rows pair by position with the four
    * colors built in getMaterialThemeColorsTintList, so reordering either one breaks the mapping.
    */
   public static final int[][] ENABLED_CHECKED_STATES = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   public boolean useMaterialThemeColors;
   public ColorStateList materialThemeColorsTintList;

   public SydaZaButton(Context context, AttributeSet attrs) {
      super(e4.a_2.a(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
      Context themedContext = this.getContext();
      TypedArray attributes = l_2.d(themedContext, attrs, o_2.y, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
      // Attribute 0 is applied only when present, so otherwise the styled default stays.
      if (attributes.hasValue(0)) {
         b_2.c(this, AttributeResolver.resolveColorStateList(themedContext, attributes, 0));
      }

      this.useMaterialThemeColors = attributes.getBoolean(1, false);
      attributes.recycle();
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Applied on attach only while b_2.a(this) is null, so an existing value is not overwritten.
      if (this.useMaterialThemeColors && b_2.a(this) == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean enabled) {
      this.useMaterialThemeColors = enabled;
      ColorStateList tintList;
      if (enabled) {
         tintList = this.getMaterialThemeColorsTintList();
      } else {
         tintList = null;
      }

      b_2.c(this, tintList);
   }

   // Lazily builds the tint list from the theme's surface and control colors
   private ColorStateList getMaterialThemeColorsTintList() {
      // Built once and cached, so later theme changes are not picked up.
      if (this.materialThemeColorsTintList == null) {
         int colorControlActivated = e0_2.s(this, R.attr.colorControlActivated);
         int colorOnSurface = e0_2.s(this, R.attr.colorOnSurface);
         int colorSurface = e0_2.s(this, R.attr.colorSurface);
         // The weights are 1.0 for enabled checked, 0.54 for enabled unchecked and 0.38 for both
         // disabled states.
         int enabledChecked = e0_2.C(colorSurface, colorControlActivated, 1.0F);
         int enabledUnchecked = e0_2.C(colorSurface, colorOnSurface, 0.54F);
         int disabledChecked = e0_2.C(colorSurface, colorOnSurface, 0.38F);
         int disabledUnchecked = e0_2.C(colorSurface, colorOnSurface, 0.38F);
         this.materialThemeColorsTintList = new ColorStateList(ENABLED_CHECKED_STATES, new int[]{enabledChecked, enabledUnchecked, disabledChecked, disabledUnchecked});
      }

      return this.materialThemeColorsTintList;
   }
}
