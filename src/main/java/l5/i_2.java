package l5;

// Kotlin's ResultKt: rethrows a failed result.
public final class i_2 {
    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
