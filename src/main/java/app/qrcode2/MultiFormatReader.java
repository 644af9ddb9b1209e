/*
 * Exposes hints and readers as public fields so a caller can loop over the readers itself, as
 * ImagePickerCallback does. Both fields stay null until setHints is called, and each call replaces
 * both.
 */
package app.qrcode2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Reader;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.maxicode.MaxiCodeReader;
import com.google.zxing.oned.MultiFormatOneDReader;
import com.google.zxing.pdf417.PDF417Reader;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

// zxing's MultiFormatReader with its hints and readers open, for callers that run the readers
// themselves: setHints keeps the hints and builds the readers for their formats.
public final class MultiFormatReader {
    public Map<DecodeHintType, ?> hints;
    public Reader[] readers;

    public final void setHints(Map<DecodeHintType, ?> hints) {
        this.hints = hints;
        Collection<?> formats = hints == null ? null : (Collection<?>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        List<Reader> readers = new ArrayList<>();
        // The QR reader always comes first, and is the only reader when the formats list holds
        // QR_CODE; a list without QR_CODE yields an empty array.
        if (formats == null || formats.contains(BarcodeFormat.QR_CODE)) {
            readers.add(new QRCodeReader());
        }
        // Only a null hint map or a missing POSSIBLE_FORMATS entry adds the other readers.
        if (formats == null) {
            readers.add(new MultiFormatOneDReader(null));
            readers.add(new DataMatrixReader());
            readers.add(new AztecReader());
            readers.add(new PDF417Reader());
            readers.add(new MaxiCodeReader());
        }
        this.readers = readers.toArray(new Reader[0]);
    }
}
