/*
 * Function type taking one argument, returning R through invoke.
 */
package functions;

import kotlin.Function;


public interface Function1<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
