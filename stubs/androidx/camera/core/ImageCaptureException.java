// Stand-in for CameraX's ImageCaptureException (CameraX is not served).
package androidx.camera.core;

public final class ImageCaptureException extends Exception {
    /**
     * Takes no error code, unlike CameraX's, whose constructor takes one first.
     */
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
