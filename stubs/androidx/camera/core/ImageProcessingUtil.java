// Stand-in for CameraX's ImageProcessingUtil (CameraX is not served): b(reader, jpeg) makes a reader-sized image.
package androidx.camera.core;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ImageReader;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.Collections;

public final class ImageProcessingUtil {
    public static d b(f_2 imageReader, byte[] jpeg) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        ImageReader reader = imageReader.reader.reader;
        v.f_2 info = new v.f_2(new y.n1_2(Collections.emptyMap()), SystemClock.elapsedRealtimeNanos(), 0, new Matrix());
        return new b_2(ByteBuffer.wrap(jpeg), reader.getImageFormat(), reader.getWidth(), reader.getHeight(), info);
    }
}
