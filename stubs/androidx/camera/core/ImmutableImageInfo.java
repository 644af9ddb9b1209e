// Stand-in for CameraX's ImmutableImageInfo (CameraX is not served): tags, timestamp, rotation, transform.
package androidx.camera.core;

import android.graphics.Matrix;

import androidx.camera.core.impl.TagBundle;

/**
 * No getters for rotation or the transform matrix, which CameraX's ImageInfo has.
 */
public final class ImmutableImageInfo {
    public final TagBundle tags;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix transform;

    public ImmutableImageInfo(TagBundle tags, long timestamp, int rotationDegrees, Matrix transform) {
        this.tags = tags;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
    }

    public TagBundle getTagBundle() {
        return tags;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
