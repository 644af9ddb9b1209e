package k6;

import kotlin.coroutines.CoroutineContext;

// The scope that CoroutineScope(context) returns.
public final class c_2 implements f6.a0_2 {
    public final CoroutineContext a;

    public c_2(CoroutineContext context) {
        this.a = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return a;
    }
}
