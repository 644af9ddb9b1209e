package r6;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

// kotlinx CompositeDecoder: decodeSequentially, decodeElementIndex, decodeString/Long/SerializableElement, endStructure.
public final class a_2 {
    private final CompositeDecoder decoder;

    public a_2(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    public final boolean z() {
        return decoder.decodeSequentially();
    }

    public final int F(SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public final String k(SerialDescriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public final long Y(SerialDescriptor descriptor, int index) {
        return decoder.decodeLongElement(descriptor, index);
    }

    public final <T> T J(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> serializer, T previous) {
        return decoder.decodeSerializableElement(descriptor, index, serializer, previous);
    }

    public final void a(SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }
}
