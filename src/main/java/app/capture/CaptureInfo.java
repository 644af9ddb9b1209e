package app.capture;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Per-capture settings: rotation, width, crop rect, transform, completion callback and result
 * future.
 */
public final class CaptureInfo {

    public final ArrayList<Integer> stageIds;

    public final String id;

    public final int rotation;

    public final int width;

    public final Rect cropRect;

    public final Matrix transform;

    public final g4.a_2<Void> resultFuture;

    public final ProcessingCallback callback;

    public CaptureInfo(@NonNull y.b0_2 config, v.j0_2.f_2 sessionConfig, @NonNull android.graphics.Rect cropRect,
                int width, int rotation, @NonNull Matrix transform,
                @NonNull CompletionCallback callback, p0.b_2.d resultFuture) {
        this.rotation = rotation;
        this.width = width;
        this.cropRect = cropRect;
        this.transform = transform;
        this.callback = callback;
        // Built from the config's hash code, so configs with equal hash codes share an id.
        id = String.valueOf(config.hashCode());
        stageIds = new ArrayList<>();

        List<y.d0_2> stages = config.a();
        // A null stage list fails here, before any stage is recorded.
        Objects.requireNonNull(stages);
        // Every stage is recorded with its own id.
        for (y.d0_2 cameraCaptureStage : stages) {
            stageIds.add(cameraCaptureStage.getId());
        }
        this.resultFuture = resultFuture;
    }
}
