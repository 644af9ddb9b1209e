package w6;

import java.io.FilterInputStream;

// An InputStream over an okio source.
public final class p_2 extends FilterInputStream {
    public p_2(q_2 source) {
        super(source.a.inputStream());
    }
}
