// Stand-in for CameraX's IncorrectJpegMetadataQuirk (CameraX is not served): a() tells whether this device has it.
package d0;

import android.os.Build;

public final class d {
    public static boolean a() {
        return "samsung".equalsIgnoreCase(Build.BRAND) && "SM-A520W".equalsIgnoreCase(Build.MODEL);
    }
}
