package datastore;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton: the argument is only checked and never used, and every call returns CollectionsKt.emptyList().
 */
public final class DataStoreInitializer extends Lambda<Object> implements Function1<Object, Object> {
   public static final DataStoreInitializer INSTANCE = new DataStoreInitializer();

   public DataStoreInitializer() {
      super(1);
   }

   @Override
   public final Object invoke(Object context) {
      Intrinsics.checkNotNullParameter((Context) context, "it");
      return CollectionsKt.emptyList();
   }
}
