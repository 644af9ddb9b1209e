package o6;

// kotlinx KSerializer under its short name.
public interface b_2<T> extends kotlinx.serialization.KSerializer<T> {
}
