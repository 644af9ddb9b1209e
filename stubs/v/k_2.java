// Stand-in for CameraX's Camera (CameraX is not served): h(on) torch; feed(...) hands a frame to the bound analyzer.
package v;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.util.Size;

import androidx.camera.view.PreviewView;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.concurrent.Executor;

public final class k_2 {
    public boolean torchOn;
    public PreviewView preview;
    public Executor executor;
    public d0_2.a_2 analyzer;

    public void h(boolean on) {
        torchOn = on;
    }

    public boolean feed(byte[] luminance, int width, int height) {
        d0_2.a_2 boundAnalyzer = analyzer;
        Executor boundExecutor = executor;
        if (boundAnalyzer == null || boundExecutor == null) {
            return false;
        }
        if (luminance.length < width * height) {
            throw new IllegalArgumentException("A " + width + "x" + height + " frame needs " + width * height + " bytes.");
        }
        f_2 info = new f_2(new y.n1_2(Collections.emptyMap()), SystemClock.elapsedRealtimeNanos(), 0, new Matrix());
        androidx.camera.core.b_2 image = new androidx.camera.core.b_2(ByteBuffer.wrap(luminance.clone()),
                ImageFormat.YUV_420_888, width, height, info);
        y0 frame = new y0(image, new Size(width, height), info);
        boundExecutor.execute(() -> boundAnalyzer.a(frame));
        return true;
    }
}
