// Stand-in for CameraX's TagBundle (CameraX is not served): the tags a capture carries.
package androidx.camera.core.impl;

import java.util.Map;

public final class TagBundle {
    public final Map<String, Object> tags;

    public TagBundle(Map<String, Object> tags) {
        this.tags = tags;
    }
}
