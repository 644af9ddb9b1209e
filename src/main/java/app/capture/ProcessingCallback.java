/*
 * Single-method callback, invoked with no arguments once processing finishes.
 */
package app.capture;

/**
 * Told when a capture's processing completes.
 */
public interface ProcessingCallback {
    void completeCallback();
}
