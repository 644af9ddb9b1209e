// Stand-in for CameraX's SafeCloseImageReaderProxy (CameraX is not served): safeClose() closes the reader.
package androidx.camera.core;

public final class SafeCloseImageReaderProxy {
    public final AndroidImageReaderProxy reader;

    public SafeCloseImageReaderProxy(AndroidImageReaderProxy reader) {
        this.reader = reader;
    }

    /**
     * Closes at once. CameraX waits until the reader's images are closed.
     */
    public void safeClose() {
        reader.reader.close();
    }
}
