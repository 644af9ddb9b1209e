/*
 * Builds on demand the absolute path of the file that backs the data store. DataStoreHolder hands
 * an instance to its storage, and invoke joins the application files directory, a datastore
 * subfolder and the holder's fileName into an okio Path.
 */
package datastore;

import android.content.Context;

import java.io.File;

import okio.Path;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DataStoreFileFactory extends Lambda<Object> implements Function0<Object> {
   public final Context context;
   public final DataStoreHolder<Object> holder;

   public DataStoreFileFactory(final Context context, final DataStoreHolder<Object> holder) {
      super(0);
      this.context = context;
      this.holder = holder;
   }

   // Resolves the data store file under the app's files directory
   @Override
   public final Object invoke() {
      Path.Companion pathFactory = Path.Companion;
      Context appContext = this.context;
      Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
      String fileName = this.holder.fileName;
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      // With the holder's fileName star_data.json this yields <filesDir>/datastore/star_data.json.
      File file = new File(appContext.getApplicationContext().getFilesDir(), "datastore/" + fileName);
      String absolutePath = file.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(absolutePath, "applicationContext.dataS…le(fileName).absolutePath");
      // The false argument tells okio not to normalize, so the absolute string is used as it
      // stands.
      return pathFactory.get(absolutePath, false);
   }
}
