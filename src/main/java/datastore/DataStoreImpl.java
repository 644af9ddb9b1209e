package datastore;

import app.star.StarData;

import u1.n0_2;

import app.okio.storage.b_2;

import w6.n_2;
import w6.o_2;
import w6.p_2;
import w6.q_2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DataStoreImpl<T> implements b_2<T> {
   public final n0_2<T> store;

   public DataStoreImpl(final StarData serializer) {
      // Unchecked cast: StarData is an n0_2 of StarData, so T is taken to be
      // StarData.
      this.store = (n0_2<T>) serializer;
   }

   @Override
   public final T a() {
      return (T) this.store.a();
   }

   @Override
   public final Object b(final q_2 source, final w1.a_2.a continuation) {
      return this.store.c(new p_2(source));
   }

   @Override
   public final Object c(final Object value, final o_2 sink, final w1.a_2.a continuation) {
      Object writeResult = this.store.b(value, new n_2(sink));
      Object result;
      // A suspended write is passed through unchanged. A finished write returns Unit, not the
      // write's own result.
      if (writeResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         result = writeResult;
      } else {
         result = Unit.INSTANCE;
      }

      return result;
   }
}
