/*
 * Immutable value pairing a bitmap packet with a JPEG quality; both getters return the fields
 * exactly as given to the constructor, with no range check on the quality.
 */
package app.capture;

import android.graphics.Bitmap;
import androidx.camera.core.processing.Packet;

/**
 * A cropped bitmap packet and the JPEG quality to encode it with.
 */
public final class EncoderInput implements ImageEncoder.Input {
    public final Packet<Bitmap> packet;
    public final int jpegQuality;

    public EncoderInput(Packet<Bitmap> packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public Packet<Bitmap> getPacket() {
        return packet;
    }

    @Override
    public int getJpegQuality() {
        return jpegQuality;
    }
}
