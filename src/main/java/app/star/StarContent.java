/*
 * Holds one saved entry (an id, its text, a timestamp as a long and a content type) and its
 * kotlinx.serialization serializer. The serializer writes the four values as elements 0 to 3 and
 * can read them back in any order. Its static block builds a single descriptor and instance, which
 * the companion hands out and StarData reuses for each item of its list. Reading keeps a bitmask
 * of the elements it has seen and passes it to the five-argument constructor, which rejects any
 * entry that lacks one of the four.
 */
package app.star;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.EnumSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class StarContent {
    /**
     * Gives callers the shared serializer instance without reaching into the nested class.
     */
    public static final StarContent.StarContentCompanion Companion = new StarContent.StarContentCompanion();
    public final String uuid;
    public final String content;
    public final long datetime;
    public final StarContentType contentType;
    // Element serializers by index; only the enum element needs its own.
    public static final KSerializer<Object>[] serializers = new KSerializer[]{null, null, null, new EnumSerializer<>("app.star.StarContentType", StarContentType.values())};

    /**
     * Only deserialize calls this constructor. Each element read sets bit 1 << index in seen, so
     * 15 (binary 1111) means all four arrived. Example: JSON with uuid, content and datetime but
     * no contentType gives seen = 7, and 7 & 15 = 7, not 15, so the missing-field exception is
     * raised with the descriptor to name the absent element.
     */
    public StarContent(int seen, String uuid, String content, long datetime, StarContentType contentType) {
        if ((seen & 15) != 15) {
            // All four elements are required.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, StarContent.StarContentSerializer.descriptor);
            throw null;
        } else {
            this.uuid = uuid;
            this.content = content;
            this.datetime = datetime;
            this.contentType = contentType;
        }
    }

    /**
     * Builds an entry from app code. The type here is always SCANNED_RESPONSE, so any other type
     * can only come in through deserialization.
     */
    public StarContent(String uuid, String content, long datetime) {
        StarContentType contentType = StarContentType.SCANNED_RESPONSE;
        this.uuid = uuid;
        this.content = content;
        this.datetime = datetime;
        this.contentType = contentType;
    }

    @Override
    public final boolean equals(Object other) {
        // Returns true at once for the same instance. Otherwise all four fields must match: the
        // strings through null-tolerant Intrinsics.areEqual, the long by value and the enum by
        // reference, which is exact for enum constants.
        if (this != other) {
            if (!(other instanceof StarContent)) {
                return false;
            }

            StarContent that = (StarContent)other;
            if (!Intrinsics.areEqual(uuid, that.uuid) || !Intrinsics.areEqual(content, that.content) || datetime != that.datetime || contentType != that.contentType) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields that equals compares, using the usual multiply-by-31
        // scheme, so equal entries always hash alike.
        return ((uuid.hashCode() * 31 + content.hashCode()) * 31 + Long.hashCode(datetime)) * 31 + contentType.hashCode();
    }

    @Override
    public final String toString() {
        String currentUuid = uuid;
        String currentContent = content;
        long currentDatetime = datetime;
        StarContentType currentType = contentType;
        return "StarContent(uuid=" + currentUuid + ", content=" + currentContent + ", datetime=" + currentDatetime + ", contentType=" + currentType + ")";
    }

    public static final class StarContentCompanion {
        public final KSerializer<StarContent> serializer() {
            return StarContent.StarContentSerializer.instance;
        }
    }

    /**
     * The static block creates one shared instance and descriptor before either can be read.
     */
    public static final class StarContentSerializer implements GeneratedSerializer {
        public static final StarContent.StarContentSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            StarContent.StarContentSerializer serializer = new StarContent.StarContentSerializer();
            instance = serializer;
            // The element names below are the JSON keys, and their order fixes indexes 0 to 3.
            // Renaming or reordering them changes the stored format. The count 4 must match the
            // number of addElement calls.
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.gliesestudio.qrcode.data.StarContent", serializer, 4);
            elements.addElement("uuid", false);
            elements.addElement("content", false);
            elements.addElement("datetime", false);
            elements.addElement("contentType", false);
            descriptor = elements;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] childSerializers = StarContent.serializers;
            // The array order must match the element indexes: strings for 0 and 1, a long for 2,
            // and for 3 the enum serializer from the shared table.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, childSerializers[3]};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            StarContent starContent = (StarContent)value;
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            // Writes every element with no default skipping, between beginStructure and
            // endStructure. Each index passed must match its place in the descriptor.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeStringElement(serialDescriptor, 0, starContent.uuid);
            output.encodeStringElement(serialDescriptor, 1, starContent.content);
            output.encodeLongElement(serialDescriptor, 2, starContent.datetime);
            output.encodeSerializableElement(serialDescriptor, 3, StarContent.serializers[3], starContent.contentType);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] childSerializers = StarContent.serializers;
            // Its result is not used, so elements are always read through the index loop below,
            // which accepts them in any order.
            input.decodeSequentially();
            StarContentType contentType = null;
            boolean reading = true;
            int seen = 0;
            String uuid = null;
            String content = null;
            long datetime = 0L;
            // Reads elements until the decoder reports the end (-1).
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        uuid = input.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        content = input.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        datetime = input.decodeLongElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // The current value (null the first time) is passed as the previous value.
                        // If the key repeats, the later value wins and the bit simply stays set.
                        Object decoded = input.decodeSerializableElement(serialDescriptor, 3, childSerializers[3], contentType);
                        contentType = (StarContentType)decoded;
                        seen |= 8;
                        break;
                    default:
                        // Any index outside 0 to 3 is rejected rather than skipped.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(serialDescriptor);
            // The seen mask is checked in the constructor, after endStructure has consumed the
            // whole object.
            return new StarContent(seen, uuid, content, datetime, contentType);
        }
    }
}
