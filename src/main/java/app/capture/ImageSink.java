package app.capture;

/**
 * Where processed images go.
 */
public interface ImageSink {
}
