package h4;

// zxing's NotFoundException and its shared instance.
public final class k_2 extends o_2 {
    public static final k_2 f = new k_2();

    private k_2() {
        super(null);
    }
}
