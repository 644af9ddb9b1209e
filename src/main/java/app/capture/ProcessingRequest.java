/*
 * Immutable input to ImageProcessor.apply: the image packet, and a JPEG quality that only the
 * YUV_420_888 path uses when compressing.
 */
package app.capture;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.processing.Packet;

/**
 * A packet to turn into JPEG bytes, and the JPEG quality to encode it with.
 */
public final class ProcessingRequest {
    public final Packet<ImageProxy> packet;
    public final int jpegQuality;

    public ProcessingRequest(Packet<ImageProxy> packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }
}
