package app.capture;

/**
 * A packet to turn into JPEG bytes, and the JPEG quality to encode it with.
 */
public final class ProcessingRequest {
    public final g0.m_2<androidx.camera.core.d> packet;
    public final int jpegQuality;

    public ProcessingRequest(g0.m_2<androidx.camera.core.d> packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }
}
