package app.capture;

import android.graphics.Bitmap;

/**
 * A cropped bitmap packet and the JPEG quality to encode it with.
 */
public final class EncoderInput implements ImageEncoder.Input {
    public final g0.m_2<Bitmap> packet;
    public final int jpegQuality;

    public EncoderInput(g0.m_2<Bitmap> packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public g0.m_2<Bitmap> getPacket() {
        return packet;
    }

    @Override
    public int getJpegQuality() {
        return jpegQuality;
    }
}
