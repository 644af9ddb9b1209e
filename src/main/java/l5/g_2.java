package l5;

// Kotlin's Pair.
public final class g_2<A, B> {
    public final A a;
    public final B b;

    public g_2(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
