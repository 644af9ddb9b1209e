// Stand-in for CameraX's ImageCaptureException (CameraX is not served).
package v;

public final class k0_2 extends Exception {
    public k0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
