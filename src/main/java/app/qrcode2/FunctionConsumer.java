/*
 * Adapts a MapLineAction to java.util.function.Consumer: each accepted value is passed to the
 * function, and the function's return value is dropped.
 */
package app.qrcode2;

import java.util.function.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {

    public final Function1 function;

    public FunctionConsumer(MapLineAction function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p0) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }
}
