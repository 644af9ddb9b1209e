// Stand-in for CameraX's ImageProxy (CameraX is not served): format, planes, size, info, close.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    /**
     * CameraX's PlaneProxy also gives row and pixel strides.
     */
    interface PlaneProxy {
        ByteBuffer getBuffer();
    }

    int getFormat();

    PlaneProxy[] getPlanes();

    int getWidth();

    int getHeight();

    ImmutableImageInfo getImageInfo();

    @Override
    void close();
}
