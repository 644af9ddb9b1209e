package app.capture;

/**
 * Holds images waiting to be processed.
 */
public interface ImageBuffer {
}
