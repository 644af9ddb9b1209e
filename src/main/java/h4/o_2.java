package h4;

// zxing's ReaderException.
public class o_2 extends Exception {
    public o_2(Throwable cause) {
        super(cause);
    }
}
