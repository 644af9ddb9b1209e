package u6;

import kotlinx.serialization.json.internal.JsonToStringWriter;

// kotlinx JsonToStringWriter: collects the JSON text; e() releases its buffer.
public final class v_2 {
    public final JsonToStringWriter a = new JsonToStringWriter();

    public final void e() {
        a.release();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
