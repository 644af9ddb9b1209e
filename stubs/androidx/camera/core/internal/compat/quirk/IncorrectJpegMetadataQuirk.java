// Stand-in for CameraX's IncorrectJpegMetadataQuirk (CameraX is not served): load() tells whether this device has it.
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

public final class IncorrectJpegMetadataQuirk {
    public static boolean load() {
        return "samsung".equalsIgnoreCase(Build.BRAND) && "SM-A520W".equalsIgnoreCase(Build.MODEL);
    }
}
