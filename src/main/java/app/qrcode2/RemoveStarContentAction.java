/*
 * A suspend lambda that takes the current StarData and returns a new StarData without the entries
 * whose uuid equals starId. invoke builds a fresh instance through create and runs invokeSuspend
 * on it, and the input list is left unchanged.
 */
package app.qrcode2;

import java.util.ArrayList;

import app.star.StarContent;
import app.star.StarData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RemoveStarContentAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String starId;
    public Object data;

    public RemoveStarContentAction(final String value, final Continuation<? super RemoveStarContentAction> continuation) {
        super(2, (Continuation) continuation);
        starId = value;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final RemoveStarContentAction removeStarContentAction = (RemoveStarContentAction) create((StarData) obj, (Continuation) obj2);
        return removeStarContentAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value is a failure, it is rethrown here before any data is read.
        ResultKt.throwOnFailure(obj);
        // Keep every entry except the one with the given id
        Iterable contentList = ((StarData) data).contentList;
        ArrayList remaining = new ArrayList<>();
        for (Object content : contentList) {
            // areEqual is null-safe. Every matching entry is dropped, not only the first, and when
            // nothing matches the result is a copy holding the same entries.
            if (!Intrinsics.areEqual(((StarContent) content).uuid, starId)) {
                remaining.add(content);
            }
        }
        return new StarData(remaining);
    }

    @Override
    public final Continuation create(Object value, final Continuation<?> continuation) {
        final RemoveStarContentAction removeStarContentAction = new RemoveStarContentAction(starId, (Continuation) continuation);
        // invokeSuspend reads data, so it must run on an instance made by create; otherwise data
        // is null and the cast data fails.
        removeStarContentAction.data = value;
        return removeStarContentAction;
    }
}
