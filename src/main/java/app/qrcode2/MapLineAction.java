/*
 * Parses one text line into the HashMap it was built with, so a series of calls fills one shared
 * map.
 */
package app.qrcode2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class MapLineAction extends Lambda<Object> implements Function1<Object, Object> {
    public final HashMap<String, String> map;

    public MapLineAction(HashMap<String, String> hashMap) {
        super(1);
        this.map = hashMap;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNull(str);
        if (str.length() > 0) {
            // A "key:value" line becomes a map entry
            List parts = StringsKt.split(str, new String[]{":"}, false, 0);
            if (parts.size() == 2) {
                ((Map) map).put(parts.get(0), parts.get(1));
            }
        }
        return Unit.INSTANCE;
    }
}
