/*
 * Stores the list of saved entries as JSON through an androidx DataStore Serializer, with one
 * class serving as both the stored value and its serializer. writeTo encodes a StarData with its
 * kotlinx.serialization serializer into UTF-8 bytes. readFrom reads the whole stream, decodes it,
 * and returns an empty list when decoding fails. The list element is optional: serialize leaves it
 * out when it equals the empty list, and the deserialization constructor puts the empty list back
 * when the key is absent, so an empty store round-trips as {}.
 */
package app.star;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import androidx.datastore.core.Serializer;

import kotlinx.serialization.json.internal.JsonStreamsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.JsonToStringWriter;
import json.tree.JsonTreeReaderKt;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.coroutines.Continuation;

public final class StarData implements Serializer<StarData> {
    public static final StarData.StarDataCompanion Companion = new StarData.StarDataCompanion();
    public final List<StarContent> contentList;
    /**
     * Holds a list serializer wrapped around the shared StarContent serializer, used both to read
     * and to write contentList.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{(new ArrayListSerializer(StarContent.StarContentSerializer.instance))};

    /**
     * Only deserialize calls this constructor. It sets bit 0 of seen when contentList was read.
     */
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

    /**
     * Builds the empty state that getDefaultValue and the read fallback both return.
     */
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

    /**
     * DataStore uses this value when no stored data exists yet.
     */
    @Override
    public final StarData getDefaultValue() {
        return new StarData();
    }

    // Encodes the data as JSON text and writes its bytes to the stream.
    @Override
    public final Unit writeTo(StarData data, OutputStream out, Continuation<? super Unit> continuation) {
        // Any throwable, including an IOException from out.write, is rethrown unchanged through
        // sneakyThrow, because this signature declares no checked exceptions.
        try {
            Json json = Json.Default;
            KSerializer<StarData> serializer = Companion.serializer();
            // Encoding goes into an in-memory string first, so no bytes reach the stream if
            // encoding fails partway.
            JsonToStringWriter writer = new JsonToStringWriter();
            String text;
            try {
                // release() runs in the finally block, so it happens even when encoding throws.
                JsonStreamsKt.encodeByWriter(json, writer, serializer, data);
                text = writer.toString();
            } finally {
                writer.release();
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
    public final StarData readFrom(InputStream input, Continuation<? super StarData> continuation) {
        try {
            StarData result;
            try {
                Json json = Json.Default;
                KSerializer<StarData> serializer = Companion.serializer();
                // The buffer starts at 8 KB, or larger when available() reports more, and grows as
                // needed. The loop copies 8 KB chunks until read returns -1.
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
                // Decodes the whole text at once, so the stream must hold exactly one JSON object
                // shaped like StarData.
                return JsonTreeReaderKt.decodeFromJsonText(json, serializer, new String(array, Charsets.UTF_8));
            } catch (SerializationException e) {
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
            // List equality compares the entries in order using StarContent.equals.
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
        // Erasure makes the cast unchecked, so the original throwable escapes as it is. The
        // RuntimeException return type only lets call sites write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public static final class StarDataCompanion {
        public final KSerializer<StarData> serializer() {
            return StarData.StarDataSerializer.instance;
        }
    }

    public static final class StarDataSerializer implements GeneratedSerializer {
        public static final StarData.StarDataSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            StarData.StarDataSerializer serializer = new StarData.StarDataSerializer();
            instance = serializer;
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.gliesestudio.qrcode.data.StarData", serializer, 1);
            // Passing true marks the element optional, which lets deserialize accept an object
            // with no contentList key.
            elements.addElement("contentList", true);
            descriptor = elements;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StarData.serializers[0]};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            StarData starData = (StarData)value;
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            StarData.StarDataCompanion companion = StarData.Companion;
            // The list is skipped when it is the empty default, unless the format asks for defaults.
            boolean shouldEncode;
            // The comparison is by equality, so any empty list counts as the default. Example:
            // with Json.Default, which does not encode defaults, an empty list writes {} and a
            // one-entry list writes a contentList array with one object.
            if (!output.shouldEncodeElementDefault(serialDescriptor, 0) && Intrinsics.areEqual(starData.contentList, CollectionsKt.emptyList())) {
                shouldEncode = false;
            } else {
                shouldEncode = true;
            }

            if (shouldEncode) {
                output.encodeSerializableElement(serialDescriptor, 0, StarData.serializers[0], starData.contentList);
            }

            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] childSerializers = StarData.serializers;
            input.decodeSequentially();
            boolean reading = true;
            Object list = null;
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Passes the previous value so that a repeated key replaces it. The later
                        // cast to List relies on the list serializer in the table.
                        list = input.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], list);
                        seen |= 1;
                        break;
                    default:
                        // Any index other than 0 is rejected.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDescriptor);
            // seen is 0 when the key was missing, and the constructor then turns the null list
            // into the empty list.
            return new StarData(seen, (List)list);
        }
    }
}
