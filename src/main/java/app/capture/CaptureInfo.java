/*
 * Holds the metadata for one capture request: rotation, width, crop rect, transform, completion
 * callback and result future, plus an id and the ids of the bundle's stages in bundle order. Every
 * field is final and set once in the constructor. The sessionConfig argument is accepted but not
 * stored.
 */
package app.capture;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.impl.CaptureBundle;
import androidx.camera.core.impl.CaptureStage;
import androidx.camera.core.ImageCapture;

public final class CaptureInfo {

    public final ArrayList<Integer> stageIds;

    public final String id;

    public final int rotation;

    public final int width;

    public final Rect cropRect;

    public final Matrix transform;

    public final ListenableFuture<Void> resultFuture;

    public final ProcessingCallback callback;

    public CaptureInfo(@NonNull CaptureBundle config, ImageCapture.OutputFileOptions sessionConfig, @NonNull Rect cropRect,
                int width, int rotation, @NonNull Matrix transform,
                @NonNull CompletionCallback callback, ListenableFuture<Void> resultFuture) {
        this.rotation = rotation;
        this.width = width;
        this.cropRect = cropRect;
        this.transform = transform;
        this.callback = callback;
        // The id is the decimal string of the bundle's hashCode, so two bundles with equal hash
        // codes get the same id.
        id = String.valueOf(config.hashCode());
        stageIds = new ArrayList<>();

        List<CaptureStage> stages = config.getCaptureStages();
        // A null stage list fails here with NullPointerException, before any stage id is recorded.
        Objects.requireNonNull(stages);
        // Every stage is recorded with its own id.
        for (CaptureStage cameraCaptureStage : stages) {
            stageIds.add(cameraCaptureStage.getId());
        }
        this.resultFuture = resultFuture;
    }
}
