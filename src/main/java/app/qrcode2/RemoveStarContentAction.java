package app.qrcode2;

import java.util.ArrayList;

import app.star.StarContent;
import app.star.StarData;

import l5.v_2;

import functions.p_2;

/**
 * Produces a new StarData without the entries whose uuid equals starId; the list it reads is not
 * changed.
 */
public final class RemoveStarContentAction extends q5.i_2 implements p_2 {
    public final String starId;
    public Object data;

    public RemoveStarContentAction(final String value, final o5.d<? super RemoveStarContentAction> continuation) {
        super(2, (o5.d) continuation);
        starId = value;
    }

    @Override
    public final Object g(final Object obj, final Object obj2) {
        // Each call works on a fresh instance bound to the given data, so this instance's own data
        // is never overwritten.
        final RemoveStarContentAction removeStarContentAction = (RemoveStarContentAction) q((StarData) obj, (o5.d) obj2);
        return removeStarContentAction.u(v_2.a);
    }

    @Override
    public final Object u(Object obj) {
        final p5.a_2 suspended;
        suspended = p5.a_2.COROUTINE_SUSPENDED;
        l5.i_2.b(obj);
        // Keep every entry except the one with the given id
        Iterable contentList = ((StarData) data).contentList;
        ArrayList remaining = new ArrayList<>();
        // Every matching entry is removed, not just the first. Order is kept, and with no match
        // the result holds the same entries.
        for (Object content : contentList) {
            if (!x5.g_2.a(((StarContent) content).uuid, starId)) {
                remaining.add(content);
            }
        }
        return new StarData(remaining);
    }

    @Override
    public final o5.d<v_2> q(Object value, final o5.d<?> continuation) {
        // Carries starId over and stores the incoming value as data.
        final RemoveStarContentAction removeStarContentAction = new RemoveStarContentAction(starId, (o5.d) continuation);
        removeStarContentAction.data = value;
        return (o5.d<v_2>) (o5.d) removeStarContentAction;
    }
}
