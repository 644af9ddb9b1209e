// Stand-in for CameraX's ImageAnalysis (CameraX is not served): only its Analyzer interface, a_2.
package v;

public final class d0_2 {
    public interface a_2 {
        void a(y0 image);
    }
}
