// Stand-in for CameraX's AndroidImageReaderProxy (CameraX is not served): holds the ImageReader.
package v;

import android.media.ImageReader;

public final class b_2 {
    public final ImageReader reader;

    public b_2(ImageReader reader) {
        this.reader = reader;
    }
}
