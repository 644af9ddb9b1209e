package s6;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

// kotlinx list serializer over the element serializer.
public final class d<E> implements o6.b_2<List<E>> {
    private final KSerializer<List<E>> served;

    public d(KSerializer<E> element) {
        served = BuiltinSerializersKt.ListSerializer(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return served.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, List<E> value) {
        served.serialize(encoder, value);
    }

    @Override
    public List<E> deserialize(Decoder decoder) {
        return served.deserialize(decoder);
    }
}
