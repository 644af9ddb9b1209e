package datastore;

import android.content.Context;

import f6.a0_2;

import java.util.List;

import u1.e_2;
import u1.k_2;

import app.okio.storage.b_2;

import functions.l_2;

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
   public final l_2<Context, List<e_2<T>>> migrations;
   public final b_2<T> serializer;
   public final a0_2 scope;

   public DataStoreHolder(final DataStoreImpl serializer, final l_2 migrations, final a0_2 scope) {
      this.serializer = serializer;
      this.migrations = migrations;
      this.scope = scope;
   }
}
