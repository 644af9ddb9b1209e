// Stand-in for CameraX's ImageUtil (CameraX is not served): b(crop, size) tells whether the crop rect cuts the image.
package z;

import android.graphics.Rect;
import android.util.Size;

public final class n_2 {
    public static boolean b(Rect cropRect, Size size) {
        return !new Rect(0, 0, size.getWidth(), size.getHeight()).equals(cropRect);
    }
}
