/*
 * Function type taking no arguments, returning R through invoke.
 */
package functions;

import kotlin.Function;


public interface Function0<R> extends Function<R> {
    R invoke();
}
