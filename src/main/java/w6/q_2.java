package w6;

// An okio BufferedSource handed to the stream serializer.
public final class q_2 {
    public final okio.BufferedSource a;

    public q_2(okio.BufferedSource source) {
        this.a = source;
    }
}
