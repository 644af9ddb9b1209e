/*
 * Declares the encoder type; its Input supplies the bitmap packet and the JPEG quality to use.
 */
package app.capture;

import android.graphics.Bitmap;
import androidx.camera.core.processing.Packet;

/**
 * Encodes bitmap packets to JPEG; Input is what it encodes.
 */
public interface ImageEncoder {
    interface Input {
        Packet<Bitmap> getPacket();

        int getJpegQuality();
    }
}
