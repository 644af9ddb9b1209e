// Stand-in for CameraX's Quirks (CameraX is not served): a(type) tells whether a quirk of that type is present.
package s;

import java.util.List;

public final class c_2 {
    public final List<Object> quirks;

    public c_2(List<Object> quirks) {
        this.quirks = quirks;
    }

    public boolean a(Class<?> type) {
        return b(type) != null;
    }

    public Object b(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
