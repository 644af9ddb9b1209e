package r6;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

// kotlinx Decoder as the hand-written serializers see it: d_4(descriptor) is beginStructure.
public final class c_2 {
    private final Decoder decoder;

    public c_2(Decoder decoder) {
        this.decoder = decoder;
    }

    public final a_2 d_4(SerialDescriptor descriptor) {
        return new a_2(decoder.beginStructure(descriptor));
    }
}
