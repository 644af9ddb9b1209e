package base;

// Marker of the function types, like kotlin.Function.
public interface FunctionBase<R> {
}
