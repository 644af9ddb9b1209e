package w1.a_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

// The continuation of a store read or write, handed to the stream serializer; resumes its caller.
public final class a implements Continuation<Object> {
    private final Continuation<Object> caller;

    public a(Continuation<Object> caller) {
        this.caller = caller;
    }

    @Override
    public CoroutineContext getContext() {
        return caller.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        caller.resumeWith(result);
    }
}
