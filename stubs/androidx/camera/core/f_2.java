// Stand-in for CameraX's SafeCloseImageReaderProxy (CameraX is not served): d() closes the reader.
package androidx.camera.core;

public final class f_2 {
    public final v.b_2 reader;

    public f_2(v.b_2 reader) {
        this.reader = reader;
    }

    public void d() {
        reader.reader.close();
    }
}
