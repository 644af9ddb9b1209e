// Stand-in for CameraX's LowMemoryQuirk (CameraX is not served): load() tells whether this device model has it.
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

import java.util.Arrays;

public final class LowMemoryQuirk {
    public static boolean load() {
        return Arrays.asList("SM-A520W", "MOTOG3").contains(String.valueOf(Build.MODEL).toUpperCase());
    }
}
