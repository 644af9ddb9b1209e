// Stand-in for CameraX's CaptureStage (CameraX is not served): one stage of a capture, getId() its id.
package androidx.camera.core.impl;

public final class CaptureStage {
    public final int id;

    public CaptureStage(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
