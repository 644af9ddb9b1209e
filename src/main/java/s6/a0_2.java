package s6;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

// kotlinx GeneratedSerializer written by hand: a() descriptor, b() child serializers, d/e serialize and deserialize.
public interface a0_2 extends o6.b_2, GeneratedSerializer {
    q6.e_2 a();

    o6.b_2<?>[] b();

    // Implemented empty by the serializers; the library does not call it.
    void c();

    void d(r6.d encoder, Object value);

    Object e(r6.c_2 decoder);

    @Override
    default SerialDescriptor getDescriptor() {
        return a();
    }

    @Override
    default KSerializer<?>[] childSerializers() {
        return b();
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        d(new r6.d(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return e(new r6.c_2(decoder));
    }
}
