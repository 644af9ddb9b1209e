package app.qrcode2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l5.v_2;

import functions.l_2;

public final class MapLineAction extends x5.h_2 implements l_2 {
    public final HashMap<String, String> map;

    public MapLineAction(HashMap<String, String> hashMap) {
        super(1);
        this.map = hashMap;
    }

    @Override
    public final Object j(Object obj) {
        String str = (String) obj;
        x5.g_2.b(str);
        // Empty lines are skipped. Lines that split into anything other than two parts, such as
        // "a" or "a:b:c", add nothing. A repeated key keeps the later value.
        if (str.length() > 0) {
            // A "key:value" line becomes a map entry
            List parts = d6.l_2.h0(str, new String[]{":"});
            if (parts.size() == 2) {
                ((Map) map).put(parts.get(0), parts.get(1));
            }
        }
        return v_2.a;
    }
}
