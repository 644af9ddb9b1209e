package app.capture;

/**
 * Writes processed images out; CaptureProcessor holds one.
 */
public interface ImageWriter {
}
