package app.qrcode;

import app.qrcode2.ScanRepository;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import l5.v_2;

import functions.p_2;

/**
 * Stars the scanner's result through ScanRepository, or removes the star it already has.
 */
public final class StarDataManager extends q5.i_2 implements p_2 {
    public final ScannerFragment owner;
    public int label;

    public StarDataManager(final ScannerFragment owner, final o5.d<? super StarDataManager> continuation) {
        super(2, (o5.d) continuation);
        this.owner = owner;
    }

    @Override
    public final Object g(final Object obj, final Object obj2) {
        return ((StarDataManager) create(obj, (kotlin.coroutines.Continuation) obj2)).u(v_2.a);
    }

    @Override
    public final Object u(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            l5.i_2.b(result);
            String starred = owner.starredValue;
            // 1 removes the star, 2 saves the result; each resumes below with its own label.
            label = starred != null ? 1 : 2;
            result = starred != null ? ScanRepository.INSTANCE.removeScan(owner.activity, starred, this)
                    : ScanRepository.INSTANCE.saveScan(owner.activity, owner.scannedResult, this);
            if (result == suspended) {
                return suspended;
            }
        }
        l5.i_2.b(result);
        owner.starredValue = label == 2 ? (String) result : null;
        return v_2.a;
    }

    @Override
    public final o5.d<v_2> q(Object value, final o5.d<?> continuation) {
        return (o5.d) new StarDataManager(owner, (o5.d) continuation);
    }
}
