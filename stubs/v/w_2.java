// Stand-in for CameraX's CameraX instance (CameraX is not served): holds the application context it runs in.
package v;

import android.content.Context;

public final class w_2 {
    public final Context context;

    public w_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
