package a3;

import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executor;

// Barcode encoder: d encodes text to a matrix of natural size (one cell one pixel); i is a direct
// executor.
public final class i_2 {
    public final m4.b_2 d(String text, h4.a_2 format, Map hints) {
        Map<EncodeHintType, Object> converted = new EnumMap<>(EncodeHintType.class);
        for (Object entry : hints.entrySet()) {
            converted.put(((h4.g_2) ((Map.Entry) entry).getKey()).a, ((Map.Entry) entry).getValue());
        }
        try {
            return new m4.b_2(new MultiFormatWriter().encode(text, format.a, 0, 0, converted));
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Executor i() {
        return Runnable::run;
    }
}
