package o6;

// kotlinx SerializationException under its short name: every decoding failure of the starred list.
public class d extends kotlinx.serialization.SerializationException {
    public d(String message, Throwable cause) {
        super(message, cause);
    }
}
