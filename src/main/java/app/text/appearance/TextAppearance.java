/*
 * Reads a text appearance style once into fields and later applies it to a TextPaint: size, color,
 * shadow, letter spacing and a typeface. The typeface comes from a font resource when one can be
 * loaded, otherwise from the family name, otherwise from the typeface index. applyToPaint calls
 * applyFont, which sets a typeface at once and, when the resource font is not cached, starts a
 * load through loadFont whose result ApplyFontCallback applies to the paint. The typeface and
 * fontResolved fields are shared by these methods; once fontResolved is set, loadFont reports the
 * stored typeface instead of loading again.
 */
package app.text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import com.google.android.material.resources.TextAppearanceFontCallback;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;
import com.google.android.material.R;
import android.graphics.Color;

public final class TextAppearance {
    public float textSize;
    public ColorStateList textColor;
    public final int textStyle;
    public final int fontFamilyIndex;
    public Typeface typeface;
    public final String fontFamilyName;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final float letterSpacing;

    public final ColorStateList shadowColor;
    public final boolean hasLetterSpacing;
    public final int fontId;
    /**
     * Set after the first load attempt, whether it succeeded or failed, and never cleared.
     */
    public boolean fontResolved = false;

    public TextAppearance(Context ctx, int id) {
        // Attributes missing from the style keep the defaults given here: size 0, style 0,
        // typeface index 1 and zero shadow offsets and radius.
        TypedArray a = ctx.obtainStyledAttributes(id, R.styleable.TextAppearance);
        this.textSize = a.getDimension(R.styleable.TextAppearance_android_textSize, 0.0F);
        this.textColor = AttributeResolver.resolveColorStateList(ctx, a, R.styleable.TextAppearance_android_textColor);
        AttributeResolver.resolveColorStateList(ctx, a, R.styleable.TextAppearance_android_textColorHint);
        AttributeResolver.resolveColorStateList(ctx, a, R.styleable.TextAppearance_android_textColorLink);
        this.textStyle = a.getInt(R.styleable.TextAppearance_android_textStyle, 0);
        this.fontFamilyIndex = a.getInt(R.styleable.TextAppearance_android_typeface, 1);
        // The app attribute fontFamily wins over android:fontFamily when both are present.
        int id2 = R.styleable.TextAppearance_fontFamily;
        if (!a.hasValue(R.styleable.TextAppearance_fontFamily)) {
            id2 = R.styleable.TextAppearance_android_fontFamily;
        }

        // fontId is 0 when there is no font resource. fontFamilyName then holds the attribute's
        // string value, if any, for createFallbackTypefaceIfNeeded.
        this.fontId = a.getResourceId(id2, 0);
        this.fontFamilyName = a.getString(id2);
        a.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = AttributeResolver.resolveColorStateList(ctx, a, R.styleable.TextAppearance_android_shadowColor);
        this.shadowDx = a.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0F);
        this.shadowDy = a.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0F);
        this.shadowRadius = a.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0F);
        a.recycle();

        // hasLetterSpacing records whether the attribute is present, so applyTypefaceToPaint
        // leaves the paint's spacing alone when it is unset.
        a = ctx.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
        this.hasLetterSpacing = a.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
        this.letterSpacing = a.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0.0F);
        a.recycle();
    }

    public final void loadFont(Context ctx, TextAppearanceFontCallback callback) {
        // A cached font is loaded synchronously, which also sets fontResolved. Otherwise a
        // fallback typeface is put in place so the stored typeface is usable while the load runs.
        if (this.isFontResourceAvailable(ctx)) {
            this.loadTypeface(ctx);
        } else {
            this.createFallbackTypefaceIfNeeded();
        }

        // With no font resource there is nothing to fetch, so the fallback becomes final.
        if (fontId == 0) {
            this.fontResolved = true;
        }

        if (!this.fontResolved) {
            try {
                // Both paths set fontResolved before forwarding. On success the loaded font gets
                // textStyle applied and replaces the stored typeface.
                ResourcesCompat.FontCallback callback2 = new ResourcesCompat.FontCallback() {
                    @Override
                    public final void onFontRetrievalFailed(int reason) {
                        TextAppearance.this.fontResolved = true;
                        callback.onFontRetrievalFailed(reason);
                    }

                    @Override
                    public final void onFontRetrieved(Typeface font) {
                        TextAppearance.this.typeface = Typeface.create(font, textStyle);
                        TextAppearance.this.fontResolved = true;
                        callback.onFontRetrieved(TextAppearance.this.typeface, false);
                    }
                };
                int id = this.fontId;
                // A restricted context does not load; it reports a security violation instead.
                if (ctx.isRestricted()) {
                    callback2.callbackFailAsync(FontsContractCompat.FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
                } else {
                    ResourcesCompat.getFont(ctx, id, callback2, null);
                }
            } catch (Resources.NotFoundException cfne) {
                // A missing resource reports font not found and other failures a load error. Either
                // way fontResolved is set, so later calls do not retry.
                this.fontResolved = true;
                callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
            } catch (Exception ex) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, ex);
                this.fontResolved = true;
                callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
            }

        } else {
            // When already resolved, the stored typeface is reported with true, as for a cached
            // font.
            callback.onFontRetrieved(this.typeface, true);
        }
    }

    // Checks whether the font resource is already available without fetching it.
    public final boolean isFontResourceAvailable(Context ctx) {
        int fontId = this.fontId;
        Typeface typeface = null;
        // Returns false for fontId 0 and for restricted contexts, without any lookup.
        if (this.fontId != 0) {
            if (!ctx.isRestricted()) {
                typeface = ResourcesCompat.getCachedFont(ctx, fontId);
            }
        }

        return typeface != null;
    }

    /**
     * When the font is not cached it is applied in two steps: the fallback typeface now, then the
     * loaded font through ApplyFontCallback once it arrives.
     */
    public final void applyFont(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        if (this.isFontResourceAvailable(context)) {
            this.applyTypefaceToPaint(context, textPaint, this.loadTypeface(context));
        } else {
            this.createFallbackTypefaceIfNeeded();
            this.applyTypefaceToPaint(context, textPaint, this.typeface);
            this.loadFont(context, new ApplyFontCallback(this, context, textPaint, callback));
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint tp, Typeface typeface) {
        // A non-null result from TypefaceUtils replaces the typeface; null keeps the one passed
        // in.
        Typeface newFont = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
        if (newFont != null) {
            typeface = newFont;
        }

        tp.setTypeface(typeface);
        // Styles the typeface lacks are faked on the paint.
        int typefaceStyle = this.textStyle & ~typeface.getStyle();
        // Example: textStyle BOLD | ITALIC (3) with a bold-only typeface (style 1) leaves 2, so
        // there is no fake bold but a -0.25 skew for italic.
        tp.setFakeBoldText((typefaceStyle & Typeface.BOLD) != 0);
        float skewX = 0.0F;
        if ((typefaceStyle & Typeface.ITALIC) != 0) {
            skewX = -0.25F;
        }

        tp.setTextSkewX(skewX);
        // textSize is in pixels, as read by getDimension.
        tp.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            tp.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Leaves an existing typeface alone. Example: with no family name, typeface index 3 gives
     * MONOSPACE with textStyle applied, and index 0 or any value outside 1 to 3 gives DEFAULT.
     */
    public final void createFallbackTypefaceIfNeeded() {
        Typeface typeface = this.typeface;
        int textStyle = this.textStyle;
        if (typeface == null) {
            String familyName = this.fontFamilyName;
            if (familyName != null) {
                this.typeface = Typeface.create(familyName, textStyle);
            }
        }

        if (this.typeface == null) {
            switch (this.fontFamilyIndex) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
            }

            this.typeface = Typeface.create(this.typeface, textStyle);
        }

    }

    /**
     * Runs the synchronous load at most once. If the load fails or returns null, the fallback
     * chain supplies the typeface, and fontResolved is set either way.
     */
    public final Typeface loadTypeface(Context context) {
        if (!this.fontResolved) {
            if (!context.isRestricted()) {
                try {
                    this.typeface = ResourcesCompat.getFont(context, this.fontId);
                    if (this.typeface != null) {
                        this.typeface = Typeface.create(this.typeface, this.textStyle);
                    }
                } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
                    // Falls back to the family name or index below.
                } catch (Exception ex) {
                    Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, ex);
                }
            }

            this.createFallbackTypefaceIfNeeded();
            this.fontResolved = true;
        }

        return this.typeface;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        this.applyFont(context, textPaint, callback);
        // Colors are picked for the paint's current drawableState, with the list's default color
        // used when no state matches. With no text color the paint is black, and with no shadow
        // color the shadow color is 0.
        textPaint.setColor(this.textColor != null ? this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor()) : Color.BLACK);
        int shadowColor = this.shadowColor != null ? this.shadowColor.getColorForState(textPaint.drawableState, this.shadowColor.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColor);
    }
}
