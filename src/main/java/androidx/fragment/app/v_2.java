package androidx.fragment.app;

import android.graphics.Typeface;

// Material's TextAppearanceFontCallback: u0 the font failed to load, v0 it was retrieved.
public abstract class v_2 {
    public abstract void u0(int reason);

    public abstract void v0(Typeface typeface, boolean fontWasCachedSynchronously);
}
