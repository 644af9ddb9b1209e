package h4;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.maxicode.MaxiCodeReader;
import com.google.zxing.oned.MultiFormatOneDReader;
import com.google.zxing.pdf417.PDF417Reader;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

// zxing's MultiFormatReader: b(hints) keeps the hints in a and builds the readers in b.
public final class j_2 {
    public Map<DecodeHintType, Object> a;
    public n_2[] b;

    public final void b(Map hints) {
        a = null;
        Collection<BarcodeFormat> formats = null;
        if (hints != null) {
            a = new EnumMap<>(DecodeHintType.class);
            for (Object entry : hints.entrySet()) {
                Object value = ((Map.Entry) entry).getValue();
                if (value instanceof Collection) {
                    List<Object> converted = new ArrayList<>();
                    for (Object item : (Collection) value) {
                        converted.add(item instanceof a_2 ? ((a_2) item).a : item);
                    }
                    value = converted;
                }
                a.put(((e_2) ((Map.Entry) entry).getKey()).a, value);
            }
            formats = (Collection) a.get(DecodeHintType.POSSIBLE_FORMATS);
        }
        List<n_2> readers = new ArrayList<>();
        if (formats == null || formats.contains(BarcodeFormat.QR_CODE)) {
            readers.add(new n_2(new QRCodeReader()));
        }
        if (formats == null) {
            readers.add(new n_2(new MultiFormatOneDReader(null)));
            readers.add(new n_2(new DataMatrixReader()));
            readers.add(new n_2(new AztecReader()));
            readers.add(new n_2(new PDF417Reader()));
            readers.add(new n_2(new MaxiCodeReader()));
        }
        b = readers.toArray(new n_2[0]);
    }
}
