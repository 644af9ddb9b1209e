package datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;

import java.util.List;

import u1.e_2;
import u1.k_2;

import app.okio.storage.OkioStorage;
import app.okio.storage.b_2;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import okio.FileSystem;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;

public final class DataStoreHolder<T> {
   /**
    * Volatile so that a store set by one thread is seen by readers on other threads.
    */
   public volatile k_2 cachedStore;
   /**
    * Fixed name, so every holder points at the same file.
    */
   public final String fileName = "star_data.json";
   public final Object lock = new Object();
   public final Function1<Context, List<e_2<T>>> migrations;
   public final b_2<T> serializer;
   public final CoroutineScope scope;

   public DataStoreHolder(final DataStoreImpl serializer, final Function1 migrations, final CoroutineScope scope) {
      this.serializer = serializer;
      this.migrations = migrations;
      this.scope = scope;
   }

   // Property delegate of Context.dataStore: the process's one store, built on first use.
   public final DataStore<T> getValue(final Context thisRef, final KProperty<?> property) {
      k_2 store = this.cachedStore;
      if (store == null) {
         synchronized (this.lock) {
            store = this.cachedStore;
            if (store == null) {
               Context appContext = thisRef.getApplicationContext();
               Function0 path = new DataStoreFileFactory(appContext, (DataStoreHolder) this);
               store = new k_2<>(DataStoreFactory.INSTANCE.create(new OkioStorage<>(FileSystem.SYSTEM, this.serializer, path), null, this.migrations.invoke(appContext), this.scope));
               this.cachedStore = store;
            }
         }
      }
      return store;
   }
}
