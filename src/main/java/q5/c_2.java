package q5;

// Kotlin's ContinuationImpl; invokeSuspend hands on to u.
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements o5.d {
    public c_2(o5.d completion) {
        super((kotlin.coroutines.Continuation<Object>) completion);
    }

    public abstract Object u(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return u(result);
    }
}
