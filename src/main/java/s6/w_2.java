package s6;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;

// kotlinx enum serializer over the given values, written by name.
public final class w_2<E extends Enum<E>> implements o6.b_2<E> {
    private final EnumSerializer<E> served;

    public w_2(E[] values) {
        served = new EnumSerializer<>(values.getClass().getComponentType().getName(), values);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return served.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, E value) {
        served.serialize(encoder, value);
    }

    @Override
    public E deserialize(Decoder decoder) {
        return served.deserialize(decoder);
    }
}
