package o5;

// Kotlin's Continuation under its short name; every one is also a kotlin.coroutines.Continuation.
public interface d<T> {
}
