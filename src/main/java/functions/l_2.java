package functions;

// One-argument function under its short name; invoke hands on to j.
public interface l_2<P1, R> extends Function1<P1, R> {
    R j(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return j(p1);
    }
}
