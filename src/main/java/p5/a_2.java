package p5;

// Kotlin's CoroutineSingletons: the marker a suspended call returns.
public enum a_2 {
    COROUTINE_SUSPENDED
}
