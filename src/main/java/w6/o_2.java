package w6;

// An okio BufferedSink handed to the stream serializer.
public final class o_2 {
    public final okio.BufferedSink a;

    public o_2(okio.BufferedSink sink) {
        this.a = sink;
    }
}
