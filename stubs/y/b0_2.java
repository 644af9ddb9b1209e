// Stand-in for CameraX's CaptureBundle (CameraX is not served): a() the capture stages.
package y;

import java.util.List;

public final class b0_2 {
    public final List<d0_2> stages;

    public b0_2(List<d0_2> stages) {
        this.stages = stages;
    }

    public List<d0_2> a() {
        return stages;
    }
}
