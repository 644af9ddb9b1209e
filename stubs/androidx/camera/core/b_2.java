// Stand-in for CameraX's AndroidImageProxy (CameraX is not served): an image in memory, one plane over its bytes.
package androidx.camera.core;

import java.nio.ByteBuffer;

public final class b_2 implements d {
    public final ByteBuffer buffer;
    public final int format;
    public final int width;
    public final int height;
    public final v.f_2 info;
    public boolean closed;

    public b_2(ByteBuffer buffer, int format, int width, int height, v.f_2 info) {
        this.buffer = buffer;
        this.format = format;
        this.width = width;
        this.height = height;
        this.info = info;
    }

    @Override
    public int g() {
        return format;
    }

    @Override
    public d.a_2[] j() {
        if (closed) {
            throw new IllegalStateException("Image is already closed.");
        }
        return new d.a_2[]{buffer::duplicate};
    }

    @Override
    public int b() {
        return width;
    }

    @Override
    public int a() {
        return height;
    }

    @Override
    public v.f_2 m() {
        return info;
    }

    @Override
    public void close() {
        closed = true;
    }
}
