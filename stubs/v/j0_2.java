// Stand-in for CameraX's ImageCapture (CameraX is not served): only OutputFileOptions f_2, the file to save to.
package v;

import java.io.File;

public final class j0_2 {
    public static final class f_2 {
        public final File file;

        public f_2(File file) {
            this.file = file;
        }
    }
}
