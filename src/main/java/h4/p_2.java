package h4;

// zxing's Result: a is the decoded text.
public final class p_2 {
    public final String a;

    public p_2(String text) {
        this.a = text;
    }
}
