// Stand-in for CameraX's Quirks (CameraX is not served): contains(type) tells whether a quirk of that type is present.
package androidx.camera.core.impl;

import java.util.List;

public final class Quirks {
    public final List<Object> quirks;

    public Quirks(List<Object> quirks) {
        this.quirks = quirks;
    }

    public boolean contains(Class<?> type) {
        return get(type) != null;
    }

    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
