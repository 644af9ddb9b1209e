// Stand-in for CameraX's AndroidImageReaderProxy (CameraX is not served): holds the ImageReader.
package androidx.camera.core;

import android.media.ImageReader;

public final class AndroidImageReaderProxy {
    public final ImageReader reader;

    public AndroidImageReaderProxy(ImageReader reader) {
        this.reader = reader;
    }
}
