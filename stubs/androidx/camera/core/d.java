// Stand-in for CameraX's ImageProxy (CameraX is not served): format, planes (a_2, e() buffer), size, info, close.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface d extends AutoCloseable {
    interface a_2 {
        ByteBuffer e();
    }

    int g();

    a_2[] j();

    int b();

    int a();

    v.f_2 m();

    @Override
    void close();
}
