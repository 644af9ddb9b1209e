// Stand-in for CameraX's ImageUtil (CameraX is not served): shouldCropImage(crop, size) tells whether the
// crop rect cuts the image.
package androidx.camera.core.internal.utils;

import android.graphics.Rect;
import android.util.Size;

public final class ImageUtil {
    public static boolean shouldCropImage(Rect cropRect, Size size) {
        return !new Rect(0, 0, size.getWidth(), size.getHeight()).equals(cropRect);
    }
}
