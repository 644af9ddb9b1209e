package f6;

import kotlin.coroutines.CoroutineContext;

// kotlinx CoroutineScope(context): the scope gets a Job unless the context has one.
public final class b0_2 {
    public static k6.c_2 a(CoroutineContext context) {
        return new k6.c_2(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }
}
