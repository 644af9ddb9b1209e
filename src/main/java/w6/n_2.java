package w6;

import java.io.FilterOutputStream;
import java.io.IOException;

// An OutputStream over an okio sink.
public final class n_2 extends FilterOutputStream {
    public n_2(o_2 sink) {
        super(sink.a.outputStream());
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        out.write(bytes, offset, length);
    }
}
