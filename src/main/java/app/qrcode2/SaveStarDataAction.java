/*
 * A suspend lambda that takes the current StarData and returns a new StarData holding its entries
 * plus item at the end. invoke builds a fresh instance through create and runs invokeSuspend on
 * it, and the input list is not modified.
 */
package app.qrcode2;

import java.util.ArrayList;
import java.util.Collection;

import app.star.StarContent;
import app.star.StarData;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveStarDataAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StarContent item;
    public Object data;

    public SaveStarDataAction(final StarContent value, final Continuation<? super SaveStarDataAction> continuation) {
        super(2, (Continuation) continuation);
        item = value;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final SaveStarDataAction saveStarDataAction = (SaveStarDataAction) create((StarData) obj, (Continuation) obj2);
        return saveStarDataAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Append the item to a copy of the current entries
        Collection contentList = ((StarData) data).contentList;
        // The capacity is size plus one so that the copy and the new item fit; for example, 3
        // entries become a list of 4 with item last. Duplicates are not checked, so saving the
        // same item twice stores it twice.
        ArrayList<StarContent> updated = new ArrayList<>(contentList.size() + 1);
        updated.addAll(contentList);
        updated.add(item);
        return new StarData(updated);
    }

    @Override
    public final Continuation create(Object value, final Continuation<?> continuation) {
        final SaveStarDataAction saveStarDataAction = new SaveStarDataAction(item, (Continuation) continuation);
        // invokeSuspend reads data, so only instances made through create have the StarData it
        // needs.
        saveStarDataAction.data = value;
        return saveStarDataAction;
    }
}
