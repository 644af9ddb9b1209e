// Stand-in for CameraX's ImmutableImageInfo (CameraX is not served): tags b(), timestamp c(), rotation, transform.
package v;

import android.graphics.Matrix;

public final class f_2 {
    public final y.n1_2 tags;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix transform;

    public f_2(y.n1_2 tags, long timestamp, int rotationDegrees, Matrix transform) {
        this.tags = tags;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
    }

    public y.n1_2 b() {
        return tags;
    }

    public long c() {
        return timestamp;
    }
}
