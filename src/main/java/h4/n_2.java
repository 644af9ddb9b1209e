package h4;

import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;

import java.util.Map;

// A zxing Reader: a decodes a bitmap with the given hints.
public final class n_2 {
    public final Reader a;

    public n_2(Reader reader) {
        this.a = reader;
    }

    public final p_2 a(c_2 bitmap, Map hints) throws o_2 {
        try {
            return new p_2(a.decode(bitmap.a, hints).getText());
        } catch (NotFoundException e) {
            throw k_2.f;
        } catch (ReaderException e) {
            throw new o_2(e);
        }
    }
}
