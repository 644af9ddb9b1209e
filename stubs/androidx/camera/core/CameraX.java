// Stand-in for CameraX's CameraX instance (CameraX is not served): holds the application context it runs in.
package androidx.camera.core;

import android.content.Context;

public final class CameraX {
    public final Context context;

    public CameraX(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
