package datastore;

import android.content.Context;

import m5.p_2;

import functions.l_2;

import x5.g_2;
import x5.h_2;

/**
 * Stateless singleton: the argument is only checked and never used, and every call returns p_2.d.
 */
public final class DataStoreInitializer extends h_2 implements l_2 {
   public static final DataStoreInitializer INSTANCE = new DataStoreInitializer();

   public DataStoreInitializer() {
      super(1);
   }

   @Override
   public final Object j(Object context) {
      g_2.e((Context) context, "it");
      return p_2.d;
   }
}
