package u1;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

// The DataStore a holder caches: hands data and updates on to the served store.
public final class k_2<T> implements DataStore<T> {
    public final DataStore<T> a;

    public k_2(DataStore<T> store) {
        this.a = store;
    }

    @Override
    public Flow<T> getData() {
        return a.getData();
    }

    @Override
    public Object updateData(Function2<? super T, ? super Continuation<? super T>, ?> transform, Continuation<? super T> continuation) {
        return a.updateData(transform, continuation);
    }
}
