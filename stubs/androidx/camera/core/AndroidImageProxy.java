// Stand-in for CameraX's AndroidImageProxy (CameraX is not served): an image in memory, one plane over its bytes.
package androidx.camera.core;

import java.nio.ByteBuffer;

public final class AndroidImageProxy implements ImageProxy {
    public final ByteBuffer buffer;
    public final int format;
    public final int width;
    public final int height;
    public final ImmutableImageInfo info;
    public boolean closed;

    public AndroidImageProxy(ByteBuffer buffer, int format, int width, int height, ImmutableImageInfo info) {
        this.buffer = buffer;
        this.format = format;
        this.width = width;
        this.height = height;
        this.info = info;
    }

    @Override
    public int getFormat() {
        return format;
    }

    @Override
    public ImageProxy.PlaneProxy[] getPlanes() {
        if (closed) {
            throw new IllegalStateException("Image is already closed.");
        }
        // Always one plane over the whole buffer, even for YUV_420_888, which on Android has three
        // planes. Each getBuffer call gives a new duplicate.
        return new ImageProxy.PlaneProxy[]{buffer::duplicate};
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
        closed = true;
    }
}
