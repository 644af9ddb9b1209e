package app.qrcode2;

import java.util.ArrayList;
import java.util.Collection;

import app.star.StarContent;
import app.star.StarData;

import l5.v_2;

import functions.p_2;

/**
 * Produces a new StarData with item added at the end. Duplicates are not checked, and the original
 * list is not changed.
 */
public final class SaveStarDataAction extends q5.i_2 implements p_2 {
    public final StarContent item;
    public Object data;

    public SaveStarDataAction(final StarContent value, final o5.d<? super SaveStarDataAction> continuation) {
        super(2, (o5.d) continuation);
        item = value;
    }

    @Override
    public final Object g(final Object obj, final Object obj2) {
        // Each call works on a fresh instance bound to the given data, so this instance's own data
        // is never overwritten.
        final SaveStarDataAction saveStarDataAction = (SaveStarDataAction) q((StarData) obj, (o5.d) obj2);
        return saveStarDataAction.u(v_2.a);
    }

    @Override
    public final Object u(Object obj) {
        final p5.a_2 suspended;
        suspended = p5.a_2.COROUTINE_SUSPENDED;
        l5.i_2.b(obj);
        // Append the item to a copy of the current entries
        Collection contentList = ((StarData) data).contentList;
        // A capacity of size + 1 lets the final add fit without growing the list.
        ArrayList<StarContent> updated = new ArrayList<>(contentList.size() + 1);
        updated.addAll(contentList);
        updated.add(item);
        return new StarData(updated);
    }

    @Override
    public final o5.d<v_2> q(Object value, final o5.d<?> continuation) {
        // Carries item over and stores the incoming value as data.
        final SaveStarDataAction saveStarDataAction = new SaveStarDataAction(item, (o5.d) continuation);
        saveStarDataAction.data = value;
        return (o5.d<v_2>) (o5.d) saveStarDataAction;
    }
}
