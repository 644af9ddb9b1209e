package androidx.activity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

// launch, throwMissingFieldException, checkArgument and checkState under short names.
public final class w_2 {
    public static kotlinx.coroutines.Job E(f6.a0_2 scope, int flags, functions.p_2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static void N(int seen, int mask, kotlinx.serialization.descriptors.SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, mask, descriptor);
    }

    public static void j(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void r(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
