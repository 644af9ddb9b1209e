/*
 * Adapts an androidx DataStore serializer, which works on java.io streams, to an okio Serializer
 * by exposing the okio source and sink as streams. Reads and writes are suspend functions in
 * compiled form: each takes a Continuation and may return COROUTINE_SUSPENDED in place of a value,
 * so results are passed back through the same continuation.
 */
package datastore;

import app.star.StarData;

import app.okio.storage.Serializer;

import okio.BufferedSink;
import okio.BufferedSource;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;

public final class DataStoreSerializer<T> implements Serializer<T> {
   public final androidx.datastore.core.Serializer<T> serializer;

   public DataStoreSerializer(final StarData serializer) {
      // Unchecked cast: StarData is a Serializer of StarData, so T is taken to be
      // StarData.
      this.serializer = (androidx.datastore.core.Serializer<T>) serializer;
   }

   @Override
   public final T getDefaultValue() {
      return this.serializer.getDefaultValue();
   }

   @Override
   public final Object readFrom(final BufferedSource source, final Continuation<? super T> continuation) {
      // The caller's continuation is handed straight through, so a suspended read later resumes
      // the caller with the wrapped serializer's result.
      return this.serializer.readFrom(source.inputStream(), continuation);
   }

   @Override
   public final Object writeTo(final T value, final BufferedSink sink, final Continuation<? super Unit> continuation) {
      Object writeResult = this.serializer.writeTo(value, sink.outputStream(), continuation);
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
