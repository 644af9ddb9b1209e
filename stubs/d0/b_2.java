// Stand-in for CameraX's DeviceQuirks (CameraX is not served): a, this device's quirks; a(type) the one of that type.
package d0;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public static final s.c_2 a = new s.c_2(load());

    public static Object a(Class<?> type) {
        return a.b(type);
    }

    private static List<Object> load() {
        List<Object> quirks = new ArrayList<>();
        if (f_2.a()) {
            quirks.add(new f_2());
        }
        if (d.a()) {
            quirks.add(new d());
        }
        return quirks;
    }
}
