// Stand-in for CameraX's Camera (CameraX is not served): enableTorch(on) switches the torch;
// feed(...) hands a frame to the bound analyzer.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.util.Size;

import androidx.camera.core.impl.TagBundle;
import androidx.camera.view.PreviewView;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.concurrent.Executor;

public final class Camera {
    public boolean torchOn;
    public PreviewView preview;
    public Executor executor;
    public ImageAnalysis.Analyzer analyzer;

    /**
     * In CameraX, Camera is an interface and the torch goes through CameraControl.enableTorch,
     * which returns a future. Here a flag is set at once.
     */
    public void enableTorch(boolean on) {
        torchOn = on;
    }

    public boolean feed(byte[] luminance, int width, int height) {
        ImageAnalysis.Analyzer boundAnalyzer = analyzer;
        Executor boundExecutor = executor;
        if (boundAnalyzer == null || boundExecutor == null) {
            return false;
        }
        if (luminance.length < width * height) {
            throw new IllegalArgumentException("A " + width + "x" + height + " frame needs " + width * height + " bytes.");
        }
        ImmutableImageInfo info = new ImmutableImageInfo(new TagBundle(Collections.emptyMap()), SystemClock.elapsedRealtimeNanos(), 0, new Matrix());
        AndroidImageProxy image = new AndroidImageProxy(ByteBuffer.wrap(luminance.clone()),
                ImageFormat.YUV_420_888, width, height, info);
        SettableImageProxy frame = new SettableImageProxy(image, new Size(width, height), info);
        boundExecutor.execute(() -> boundAnalyzer.analyze(frame));
        return true;
    }
}
