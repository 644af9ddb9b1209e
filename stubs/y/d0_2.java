// Stand-in for CameraX's CaptureStage (CameraX is not served): one stage of a capture, getId() its id.
package y;

public final class d0_2 {
    public final int id;

    public d0_2(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
