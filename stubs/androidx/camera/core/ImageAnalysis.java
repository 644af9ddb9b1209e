// Stand-in for CameraX's ImageAnalysis (CameraX is not served): only its Analyzer interface.
package androidx.camera.core;

public final class ImageAnalysis {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
