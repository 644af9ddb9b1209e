/*
 * Coroutine body, in compiled state-machine form, that asks ScanRepository to remove the stored
 * scan with the item's uuid, using the adapter's activity as context. label records progress: 0
 * before the remove call and 1 after it. When the task resumes after a suspension, it skips the
 * call and returns Unit.
 */
package starlist;

import app.qrcode2.ScanRepository;
import app.star.StarContent;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Removes a starred item from the store.
 */
public final class DeleteStarTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StarAdapter adapter;
    public final StarContent content;
    public int label;

    public DeleteStarTask(final StarAdapter adapter, final StarContent content, final Continuation<? super DeleteStarTask> continuation) {
        super(2, (Continuation) continuation);
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // Each invoke runs a fresh copy built by create, so separate runs never share label.
        return ((DeleteStarTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure delivered on resume, such as an exception from removeScan, is rethrown here
        // before label is checked.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            result = ScanRepository.INSTANCE.removeScan(adapter.activity, content.uuid, this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, final Continuation<?> continuation) {
        return new DeleteStarTask(adapter, content, (Continuation) continuation);
    }
}
