package functions;

// Two-argument function under its short name, also a Kotlin Function2 so coroutine builders take it.
public interface p_2<P1, P2, R> extends Function2<P1, P2, R>, kotlin.jvm.functions.Function2<P1, P2, R> {
    R g(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return g(p1, p2);
    }
}
