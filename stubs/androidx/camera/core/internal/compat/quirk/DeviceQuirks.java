// Stand-in for CameraX's DeviceQuirks (CameraX is not served): getAll(), this device's quirks; get(type) the one of that type.
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its quirk list once at class load, checking only two quirks, where CameraX checks many.
 */
public final class DeviceQuirks {
    private static final Quirks QUIRKS = new Quirks(load());

    public static Quirks getAll() {
        return QUIRKS;
    }

    public static Object get(Class<?> type) {
        return QUIRKS.get(type);
    }

    private static List<Object> load() {
        List<Object> quirks = new ArrayList<>();
        if (LowMemoryQuirk.load()) {
            quirks.add(new LowMemoryQuirk());
        }
        if (IncorrectJpegMetadataQuirk.load()) {
            quirks.add(new IncorrectJpegMetadataQuirk());
        }
        return quirks;
    }
}
