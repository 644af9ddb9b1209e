// Stand-in for CameraX's ImageProcessingUtil (CameraX is not served): convertJpegBytesToImage(reader, jpeg)
// makes a reader-sized image.
package androidx.camera.core;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ImageReader;
import android.os.SystemClock;

import androidx.camera.core.impl.TagBundle;

import java.nio.ByteBuffer;
import java.util.Collections;

public final class ImageProcessingUtil {
    public static ImageProxy convertJpegBytesToImage(SafeCloseImageReaderProxy imageReader, byte[] jpeg) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        ImageReader reader = imageReader.reader.reader;
        ImmutableImageInfo info = new ImmutableImageInfo(new TagBundle(Collections.emptyMap()), SystemClock.elapsedRealtimeNanos(), 0, new Matrix());
        // Wraps the raw JPEG bytes. CameraX draws the decoded bitmap on the reader's surface and
        // returns its image.
        return new AndroidImageProxy(ByteBuffer.wrap(jpeg), reader.getImageFormat(), reader.getWidth(), reader.getHeight(), info);
    }
}
