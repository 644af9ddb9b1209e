package s6;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

// kotlinx String serializer; a is its instance.
public final class e1_2 implements o6.b_2<String> {
    public static final e1_2 a = new e1_2();
    private final KSerializer<String> served = BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return served.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, String value) {
        served.serialize(encoder, value);
    }

    @Override
    public String deserialize(Decoder decoder) {
        return served.deserialize(decoder);
    }
}
