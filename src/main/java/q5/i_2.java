package q5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

// Kotlin's SuspendLambda of a given arity; invokeSuspend hands on to u and create to q.
public abstract class i_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements o5.d {
    public final int arity;

    public i_2(int arity, o5.d completion) {
        super((Continuation<Object>) completion);
        this.arity = arity;
    }

    public abstract Object u(Object result);

    public abstract o5.d q(Object value, o5.d<?> completion);

    @Override
    protected final Object invokeSuspend(Object result) {
        return u(result);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) q(value, completion instanceof o5.d ? (o5.d<?>) completion : new Caller<>(completion));
    }

    // A continuation from the coroutine library seen under the short name.
    private static final class Caller<T> implements o5.d<T>, Continuation<T> {
        private final Continuation<T> delegate;

        Caller(Continuation<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
