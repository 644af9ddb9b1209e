package a1;

import android.content.Context;
import android.content.res.ColorStateList;

import java.util.concurrent.Executor;

// ContextCompat: permission check, colour state list and main executor.
public final class a_2 {
    public static int a(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    public static ColorStateList b(Context context, int id) {
        return androidx.core.content.ContextCompat.getColorStateList(context, id);
    }

    public static Executor c(Context context) {
        return androidx.core.content.ContextCompat.getMainExecutor(context);
    }

    // ContextCompat's colour and system service lookups.
    public static final class b_2 {
        public static int a(Context context, int id) {
            return androidx.core.content.ContextCompat.getColor(context, id);
        }

        public static <T> T b(Context context, Class<T> serviceClass) {
            return androidx.core.content.ContextCompat.getSystemService(context, serviceClass);
        }
    }
}
