// Stand-in for CameraX's LowMemoryQuirk (CameraX is not served): a() tells whether this device model has it.
package d0;

import android.os.Build;

import java.util.Arrays;

public final class f_2 {
    public static boolean a() {
        return Arrays.asList("SM-A520W", "MOTOG3").contains(String.valueOf(Build.MODEL).toUpperCase());
    }
}
