// Stand-in for CameraX's ImageCapture (CameraX is not served): only OutputFileOptions, the file to save to.
package androidx.camera.core;

import java.io.File;

public final class ImageCapture {
    public static final class OutputFileOptions {
        public final File file;

        public OutputFileOptions(File file) {
            this.file = file;
        }
    }
}
