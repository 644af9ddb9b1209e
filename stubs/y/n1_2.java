// Stand-in for CameraX's TagBundle (CameraX is not served): the tags a capture carries.
package y;

import java.util.Map;

public final class n1_2 {
    public final Map<String, Object> tags;

    public n1_2(Map<String, Object> tags) {
        this.tags = tags;
    }
}
