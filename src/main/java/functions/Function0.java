package functions;

import base.FunctionBase;

/**
 * Zero-argument function type whose one method, invoke, returns R.
 */
public interface Function0<R> extends FunctionBase<R> {
    R invoke();
}
