package app.capture;

import android.graphics.Bitmap;

/**
 * Encodes bitmap packets to JPEG; Input is what it encodes.
 */
public interface ImageEncoder {
    interface Input {
        g0.m_2<Bitmap> getPacket();

        int getJpegQuality();
    }
}
