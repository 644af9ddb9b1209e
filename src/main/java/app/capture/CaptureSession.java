/*
 * Declares the capture session type with an empty nested Callback interface.
 */
package app.capture;

/**
 * The session a capture belongs to; Callback is told about it.
 */
public interface CaptureSession {
    interface Callback {
    }
}
