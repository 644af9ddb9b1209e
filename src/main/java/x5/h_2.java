package x5;

// Kotlin's Lambda: a function object of a given arity.
public abstract class h_2 extends kotlin.jvm.internal.Lambda<Object> {
    public h_2(int arity) {
        super(arity);
    }
}
