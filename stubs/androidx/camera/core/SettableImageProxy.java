// Stand-in for CameraX's SettableImageProxy (CameraX is not served): an image of a set size, info and crop rect.
package androidx.camera.core;

import android.graphics.Rect;
import android.util.Size;

public final class SettableImageProxy implements ImageProxy {
    public final ImageProxy image;
    public final int width;
    public final int height;
    public final ImmutableImageInfo info;
    public Rect cropRect;

    public SettableImageProxy(ImageProxy image, Size size, ImmutableImageInfo info) {
        this.image = image;
        this.width = size.getWidth();
        this.height = size.getHeight();
        this.info = info;
        this.cropRect = new Rect(0, 0, width, height);
    }

    // Sets the crop rect, kept inside the image (empty when outside it); null means the whole image.
    public void setCropRect(Rect rect) {
        Rect crop = rect == null ? new Rect(0, 0, width, height) : new Rect(rect);
        if (!crop.intersect(0, 0, width, height)) {
            crop.setEmpty();
        }
        cropRect = crop;
    }

    @Override
    public int getFormat() {
        return image.getFormat();
    }

    @Override
    public ImageProxy.PlaneProxy[] getPlanes() {
        return image.getPlanes();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public ImmutableImageInfo getImageInfo() {
        return info;
    }

    @Override
    public void close() {
        image.close();
    }
}
