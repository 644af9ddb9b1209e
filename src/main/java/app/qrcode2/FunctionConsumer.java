package app.qrcode2;

import java.util.function.Consumer;

import functions.l_2;

public final class FunctionConsumer implements Consumer {

    public final l_2 function;

    public FunctionConsumer(MapLineAction function) {
        this.function = function;
    }

    /**
     * Passes each element to the wrapped function and discards what it returns.
     */
    @Override
    public final void accept(Object p0) {
        l_2 tmp0 = this.function;
        x5.g_2.e(tmp0, "$tmp0");
        tmp0.j(p0);
    }
}
