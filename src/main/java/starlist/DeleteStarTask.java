package starlist;

import app.qrcode2.ScanRepository;
import app.star.StarContent;

import l5.v_2;

import functions.p_2;

/**
 * Removes a starred item from the store.
 */
public final class DeleteStarTask extends q5.i_2 implements p_2 {
    public final StarAdapter adapter;
    public final StarContent content;
    public int label;

    public DeleteStarTask(final StarAdapter adapter, final StarContent content, final o5.d<? super DeleteStarTask> continuation) {
        super(2, (o5.d) continuation);
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public final Object g(final Object obj, final Object obj2) {
        return ((DeleteStarTask) create(obj, (kotlin.coroutines.Continuation) obj2)).u(v_2.a);
    }

    @Override
    public final Object u(Object result) {
        l5.i_2.b(result);
        if (label == 0) {
            label = 1;
            result = ScanRepository.INSTANCE.removeScan(adapter.activity, content.uuid, this);
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return v_2.a;
    }

    @Override
    public final o5.d<v_2> q(Object value, final o5.d<?> continuation) {
        return (o5.d) new DeleteStarTask(adapter, content, (o5.d) continuation);
    }
}
