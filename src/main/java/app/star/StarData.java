package app.star;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import o6.f_2;

import q6.e_2;

import s6.a0_2;
import s6.d;
import s6.u0_2;

import u1.n0_2;

import json.tree.u_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Holds the starred list and also serves as its own stored-data serializer, supplying the default
 * value, the writer and the reader.
 */
public final class StarData implements n0_2<StarData> {
    public static final StarData.StarDataCompanion Companion = new StarData.StarDataCompanion();
    public final List<StarContent> contentList;
    /**
     * Slot 0 is the list serializer wrapping StarContent's serializer.
     */
    public static final o6.b_2<Object>[] serializers = new o6.b_2[]{(new d(StarContent.StarContentSerializer.instance))};

    public StarData(int seen, List contentList) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, StarData.StarDataSerializer.descriptor);
            throw null;
        } else {
            // Bit 0 is clear when the contentList key was absent. The list then falls back to
            // the empty list, the same value the no-argument constructor uses.
            if ((seen & 1) == 0) {
                contentList = CollectionsKt.emptyList();
            }

            this.contentList = contentList;
        }
    }

    public StarData() {
        this(CollectionsKt.emptyList());
    }

    public StarData(int flags) {
        this(CollectionsKt.emptyList());
    }

    public StarData(List<StarContent> contentList) {
        super();
        this.contentList = contentList;
    }

    @Override
    public final StarData a() {
        // Value used when nothing has been stored yet.
        return new StarData();
    }

    // Encodes the data as JSON text and writes its bytes to the stream.
    @Override
    public final Unit b(Object obj, OutputStream out) {
        try {
            StarData data = (StarData)obj;
            t6.b_2.a_2 json = t6.b_2.d;
            o6.b_2<StarData> serializer = Companion.serializer();
            u6.v_2 writer = new u6.v_2();
            String text;
            try {
                // e() runs in the finally block, so it happens even when encoding throws.
                u_2.a(json, writer, serializer, data);
                text = writer.toString();
            } finally {
                writer.e();
            }
            // Written as UTF-8. The reader decodes with the same charset, so the two must stay
            // paired.
            byte[] bytes = text.getBytes(Charsets.UTF_8);
            out.write(bytes);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Reads the whole stream as JSON text; malformed data yields an empty list.
    @Override
    public final StarData c(InputStream input) {
        try {
            StarData result;
            try {
                t6.b_2 json = t6.b_2.d;
                o6.b_2<StarData> serializer = Companion.serializer();
                // The capacity is at least 8192 bytes. available() only sizes the buffer, and the
                // loop reads until -1 regardless.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, input.available()));
                byte[] chunk = new byte[8192];
                while (true) {
                    int read = input.read(chunk);
                    if (read < 0) {
                        break;
                    }
                    buffer.write(chunk, 0, read);
                }
                byte[] array = buffer.toByteArray();
                return (StarData)json.a(serializer, new String(array, Charsets.UTF_8));
            } catch (o6.d e) {
                e.printStackTrace();
                result = new StarData();
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof StarData)) {
                return false;
            }

            StarData that = (StarData)other;
            if (!Intrinsics.areEqual(contentList, that.contentList)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return contentList.hashCode();
    }

    @Override
    public final String toString() {
        return "StarData(contentList=" + contentList + ")";
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original throwable is rethrown
        // unchanged. The return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public static final class StarDataCompanion {
        public final o6.b_2<StarData> serializer() {
            return StarData.StarDataSerializer.instance;
        }
    }

    public static final class StarDataSerializer implements a0_2 {
        public static final StarData.StarDataSerializer instance;
        public static final u0_2 descriptor;

        static {
            StarData.StarDataSerializer serializer = new StarData.StarDataSerializer();
            instance = serializer;
            u0_2 elements = new u0_2("com.gliesestudio.qrcode.data.StarData", (a0_2)serializer, 1);
            // true marks the element optional, which matches the missing-bit fallback in the
            // constructor.
            elements.l("contentList", true);
            descriptor = elements;
        }

        @Override
        public final e_2 a() {
            return descriptor;
        }

        @Override
        public final o6.b_2<?>[] b() {
            return new o6.b_2[]{StarData.serializers[0]};
        }

        @Override
        public final void c() {
        }

        @Override
        public final void d(r6.d encoder, Object value) {
            StarData starData = (StarData)value;
            u0_2 serialDescriptor = descriptor;
            r6.b_2 output = encoder.d(serialDescriptor);
            StarData.StarDataCompanion companion = StarData.Companion;
            // The list is skipped when it is the empty default, unless the format asks for defaults.
            boolean shouldEncode;
            if (!output.h0(serialDescriptor) && Intrinsics.areEqual(starData.contentList, CollectionsKt.emptyList())) {
                shouldEncode = false;
            } else {
                shouldEncode = true;
            }

            if (shouldEncode) {
                output.V(serialDescriptor, 0, StarData.serializers[0], starData.contentList);
            }

            output.a(serialDescriptor);
        }

        @Override
        public final Object e(r6.c_2 decoder) {
            u0_2 serialDescriptor = descriptor;
            r6.a_2 input = decoder.d_4(serialDescriptor);
            o6.b_2<Object>[] childSerializers = StarData.serializers;
            input.z();
            boolean reading = true;
            Object list = null;
            int seen = 0;
            while (reading) {
                int index = input.F(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The previous list is passed as the old value if the key repeats.
                        list = input.J(serialDescriptor, 0, childSerializers[0], list);
                        seen |= 1;
                        break;
                    default:
                        throw new f_2(index);
                }
            }

            input.a(serialDescriptor);
            // seen tells the constructor whether to use the default list.
            return new StarData(seen, (List)list);
        }
    }
}
