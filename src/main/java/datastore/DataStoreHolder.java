/*
 * Lazily creates and caches one DataStore per holder for its fixed file name, from the given
 * serializer, a migration factory fed the application context, and a coroutine scope. Later
 * getValue calls return the cached instance.
 */
package datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;

import java.util.List;

import androidx.datastore.core.DataMigration;

import app.okio.storage.OkioStorage;
import app.okio.storage.Serializer;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import okio.FileSystem;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;

public final class DataStoreHolder<T> {
   /**
    * Volatile so a store published inside the lock is seen fully built by threads on the unlocked
    * fast path.
    */
   public volatile DataStore<T> cachedStore;
   public final String fileName = "star_data.json";
   public final Object lock = new Object();
   public final Function1<Context, List<DataMigration<T>>> migrations;
   public final Serializer<T> serializer;
   public final CoroutineScope scope;

   public DataStoreHolder(final DataStoreSerializer serializer, final Function1 migrations, final CoroutineScope scope) {
      this.serializer = serializer;
      this.migrations = migrations;
      this.scope = scope;
   }

   // Property delegate of Context.dataStore: the process's one store, built on first use.
   public final DataStore<T> getValue(final Context thisRef, final KProperty<?> property) {
      DataStore<T> store = this.cachedStore;
      if (store == null) {
         synchronized (this.lock) {
            // Re-read under the lock so a thread that lost the race finds the store and does not
            // build a second one.
            store = this.cachedStore;
            if (store == null) {
               Context appContext = thisRef.getApplicationContext();
               Function0 path = new DataStoreFileFactory(appContext, (DataStoreHolder) this);
               // The migrations function runs only here, once, on first creation; the null
               // argument gives the store no corruption handler.
               store = DataStoreFactory.INSTANCE.create(new OkioStorage<>(FileSystem.SYSTEM, this.serializer, path), null, this.migrations.invoke(appContext), this.scope);
               this.cachedStore = store;
            }
         }
      }
      return store;
   }
}
