package s6;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

// kotlinx Long serializer; a is its instance.
public final class l0_2 implements o6.b_2<Long> {
    public static final l0_2 a = new l0_2();
    private final KSerializer<Long> served = BuiltinSerializersKt.serializer(kotlin.jvm.internal.LongCompanionObject.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return served.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Long value) {
        served.serialize(encoder, value);
    }

    @Override
    public Long deserialize(Decoder decoder) {
        return served.deserialize(decoder);
    }
}
