// Stand-in for CameraX's SettableImageProxy (CameraX is not served): an image of a set size, info and crop rect.
package v;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.d;

public final class y0 implements d {
    public final d image;
    public final int i;
    public final int j;
    public final f_2 info;
    public Rect cropRect;

    public y0(d image, Size size, f_2 info) {
        this.image = image;
        this.i = size.getWidth();
        this.j = size.getHeight();
        this.info = info;
        this.cropRect = new Rect(0, 0, i, j);
    }

    // Sets the crop rect, kept inside the image (empty when outside it); null means the whole image.
    public void d(Rect rect) {
        Rect crop = rect == null ? new Rect(0, 0, i, j) : new Rect(rect);
        if (!crop.intersect(0, 0, i, j)) {
            crop.setEmpty();
        }
        cropRect = crop;
    }

    @Override
    public int g() {
        return image.g();
    }

    @Override
    public d.a_2[] j() {
        return image.j();
    }

    @Override
    public int b() {
        return i;
    }

    @Override
    public int a() {
        return j;
    }

    @Override
    public f_2 m() {
        return info;
    }

    @Override
    public void close() {
        image.close();
    }
}
