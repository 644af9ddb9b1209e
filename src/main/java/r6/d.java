package r6;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

// kotlinx Encoder as the hand-written serializers see it: d(descriptor) is beginStructure.
public final class d {
    private final Encoder encoder;

    public d(Encoder encoder) {
        this.encoder = encoder;
    }

    public final b_2 d(SerialDescriptor descriptor) {
        return new b_2(encoder.beginStructure(descriptor));
    }
}
