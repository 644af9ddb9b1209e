package json.tree;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.internal.JsonStreamsKt;

// kotlinx encodeByWriter: encodes the value as JSON into the writer.
public final class u_2 {
    public static <T> void a(t6.b_2 json, u6.v_2 writer, SerializationStrategy<? super T> serializer, T value) {
        JsonStreamsKt.encodeByWriter(json.json, writer.a, serializer, value);
    }
}
