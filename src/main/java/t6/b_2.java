package t6;

import json.tree.JsonTreeReader;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

// kotlinx Json; d is Json.Default, a(serializer, text) is decodeFromString.
public class b_2 {
    public static final a_2 d = new a_2();
    public final Json json;

    public b_2(Json json) {
        this.json = json;
    }

    // Reads the text into a tree with the project's JsonTreeReader, then decodes the tree; every failure is an o6.d.
    public final <T> T a(DeserializationStrategy<? extends T> deserializer, String text) {
        try {
            JsonTreeReader reader = new JsonTreeReader(text);
            JsonElement tree = reader.read();
            if (reader.a.s() != 10) {
                reader.a.n("Expected the end of the input");
            }
            return json.decodeFromJsonElement(deserializer, tree);
        } catch (SerializationException e) {
            throw e instanceof o6.d ? (o6.d) e : new o6.d(e.getMessage(), e);
        }
    }

    // Json.Default.
    public static final class a_2 extends b_2 {
        a_2() {
            super(Json.Default);
        }
    }
}
