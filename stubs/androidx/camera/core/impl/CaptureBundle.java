// Stand-in for CameraX's CaptureBundle (CameraX is not served): the capture stages.
package androidx.camera.core.impl;

import java.util.List;

public final class CaptureBundle {
    public final List<CaptureStage> stages;

    public CaptureBundle(List<CaptureStage> stages) {
        this.stages = stages;
    }

    public List<CaptureStage> getCaptureStages() {
        return stages;
    }
}
