/*
 * Robolectric tests on SDK 35 for several app parts: the theme tint and XML attributes of
 * MaterialRadioButton, TextAppearance styling a TextPaint, two map key types, and UiUpdateRunnable
 * raising the soft keyboard. Every view is built from the shared `material` context, so Material
 * theme attributes resolve. Views are set as the content of a fresh Activity before any assertion,
 * so they are attached to a window. The tests share no other state.
 */
package app.radiobutton;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.widget.CompoundButtonCompat;

import app.qrcode.UiUpdateRunnable;
import app.text.appearance.TextAppearance;
import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import keys.EdgeKey;
import keys.ItemList;
import nodes.Limit;
import nodes.Node;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.google.android.material.resources.TextAppearanceFontCallback;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LibraryPartsTest {
    /**
     * Wrapping the application in Theme.MaterialComponents.Light makes attributes such as
     * colorControlActivated and colorOnError resolve against that theme, whatever the
     * application's own theme is.
     */
    private final Context material = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    /**
     * setup() takes the Activity through create, start and resume, and the view becomes its whole
     * content, so it is attached to a window. The activity is returned so a test can read its
     * system services, as the keyboard test does.
     */
    private static Activity show(View view) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(view);
        return activity;
    }

    /**
     * attrs may be null, which gives a button with theme defaults only. The button is attached
     * before it is returned.
     */
    private MaterialRadioButton attachedButton(AttributeSet attrs) {
        MaterialRadioButton button = new MaterialRadioButton(material, attrs);
        show(button);
        return button;
    }

    @Test
    public void buttonTakesThemeTintAndDropsItWhenCleared() {
        MaterialRadioButton button = attachedButton(null);
        // The tint is read for the enabled, checked state and compared with colorControlActivated,
        // resolved through the button itself rather than the bare context.
        int[] enabledChecked = {android.R.attr.state_enabled, android.R.attr.state_checked};
        int activated = MaterialColors.getColor(button, R.attr.colorControlActivated);
        assertEquals(activated, CompoundButtonCompat.getButtonTintList(button).getColorForState(enabledChecked, 0));
        // Turning theme colors off must remove the tint list entirely: the compat getter then
        // gives null, not a changed list.
        button.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(button));
    }

    @Test
    public void buttonReadsItsAttributes() {
        // Attribute sets are built in code. Setting useMaterialThemeColors to false alone leaves
        // the button with no tint at all.
        MaterialRadioButton off = attachedButton(Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "false").build());
        assertFalse(off.useMaterialThemeColors);
        assertNull(CompoundButtonCompat.getButtonTintList(off));
        // An explicit buttonTint leaves useMaterialThemeColors true, yet its color wins: the
        // list's default color must be exactly 0xFF00FF00.
        MaterialRadioButton green = attachedButton(Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "#FF00FF00").build());
        assertTrue(green.useMaterialThemeColors);
        assertEquals(0xFF00FF00, CompoundButtonCompat.getButtonTintList(green).getDefaultColor());
    }

    /**
     * Applies the style's text appearance to a new paint. The callback stores the typeface in
     * loaded[0] and fails the test if the font cannot be retrieved. The one-slot array lets the
     * anonymous callback hand a value back to the caller.
     */
    private TextPaint paint(int style, Typeface[] loaded) {
        TextPaint paint = new TextPaint();
        new TextAppearance(material, style).applyToPaint(material, paint, new TextAppearanceFontCallback() {
            public void onFontRetrievalFailed(int reason) {
                fail("font failed: " + reason);
            }

            public void onFontRetrieved(Typeface typeface, boolean sync) {
                loaded[0] = typeface;
            }
        });
        return paint;
    }

    /**
     * NATIVE graphics mode runs Paint and Typeface on real native code rather than legacy shadows,
     * so letter spacing, shadow layer and typeface style read back as set.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textAppearanceStylesPaint() {
        Typeface[] loaded = new Typeface[1];
        TextPaint paint = paint(R.style.Base_TextAppearance_MaterialComponents_Badge, loaded);
        assertEquals(material.getResources().getDimension(R.dimen.mtrl_badge_text_size), paint.getTextSize(), 0.01f);
        // Letter spacing is a float in ems, so it is compared within 1e-5.
        assertEquals(0.0892857f, paint.getLetterSpacing(), 1e-5f);
        assertEquals(MaterialColors.getColor(material, R.attr.colorOnError, 0), paint.getColor());
        assertEquals(Typeface.BOLD, paint.getTypeface().getStyle());
        // assertSame checks identity: the typeface given to the callback must be the very object
        // now set on the paint.
        assertSame(paint.getTypeface(), loaded[0]);

        // A platform style that has a text shadow but sets no letter spacing. The paint gets its
        // shadow layer radius and color, and letter spacing stays 0. loaded is reused here, and
        // its value is not checked again.
        TextPaint shadowed = paint(android.R.style.Widget_KeyboardView, loaded);
        assertEquals(2.75f, shadowed.getShadowLayerRadius(), 0.01f);
        assertEquals(0xBB000000, shadowed.getShadowLayerColor());
        assertEquals(0f, shadowed.getLetterSpacing(), 0f);
    }

    @Test
    public void keysFindTheirValues() {
        Node a = new Node("a");
        Node b = new Node("b");
        Limit limit = new Limit(3);
        ArrayList<String> items = new ArrayList<>(List.of("x"));
        Map<Object, String> map = new HashMap<>();
        // Both key types go into one HashMap, so each must give equal hashCode and equals for
        // equal contents.
        map.put(new EdgeKey(a, b, limit), "edge");
        map.put(new ItemList(1, items), "items");
        assertEquals("edge", map.get(new EdgeKey(a, b, limit)));
        // Swapping the two nodes gives a key that does not match, so EdgeKey equality depends on
        // the order of its nodes.
        assertNull(map.get(new EdgeKey(b, a, limit)));
        assertEquals("[ a , b : 3 ]", new EdgeKey(a, b, limit).toString());
        // A different number with an equal copy of the list still finds the entry, so the test
        // expects only the list to count in ItemList's equality. A list with other content must
        // not match.
        assertEquals("items", map.get(new ItemList(7, new ArrayList<>(items))));
        assertNull(map.get(new ItemList(1, new ArrayList<>(List.of("y")))));
    }

    @Test
    public void kindOneShowsSoftKeyboard() {
        EditText edit = new EditText(material);
        Activity activity = show(edit);
        // The runnable is run directly on the test thread once the EditText is attached.
        // Robolectric's shadow input method manager then reports the keyboard as visible.
        new UiUpdateRunnable(edit).run();
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }
}
