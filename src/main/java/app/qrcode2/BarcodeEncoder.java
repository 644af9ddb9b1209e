/*
 * Thin wrapper over zxing's MultiFormatWriter. encode passes the text, format and hints through
 * unchanged and turns the checked WriterException into an unchecked IllegalArgumentException, with
 * the original as its cause.
 */
package app.qrcode2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

// Encodes text to a matrix of its natural size, one cell one pixel.
public final class BarcodeEncoder {
    public final BitMatrix encode(String text, BarcodeFormat format, Map<EncodeHintType, ?> hints) {
        try {
            return new MultiFormatWriter().encode(text, format, 0, 0, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
