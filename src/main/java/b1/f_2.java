package b1;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

// ResourcesCompat: a getFont; b its font loading (cached only, as from an inflater, or async).
public final class f_2 {
    public static Typeface a(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    public static Typeface b(Context context, int id, TypedValue value, int style, e_2 callback, boolean fromInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        if (fromInflater || callback == null) {
            return ResourcesCompat.getFont(context, id, value, style, callback);
        }
        // Async: the result reaches only the callback, on the main thread.
        ResourcesCompat.getFont(context, id, callback, null);
        return null;
    }

    // ResourcesCompat.FontCallback: c failed, d retrieved, a posts a failure to the main thread.
    public abstract static class e_2 extends ResourcesCompat.FontCallback {
        public abstract void c(int reason);

        public abstract void d(Typeface typeface);

        @Override
        public final void onFontRetrievalFailed(int reason) {
            c(reason);
        }

        @Override
        public final void onFontRetrieved(Typeface typeface) {
            d(typeface);
        }

        public final void a(int reason) {
            callbackFailAsync(reason, null);
        }
    }
}
