/*
 * Suspend lambda body that toggles the star on a ScannerFragment's result. invokeSuspend is a
 * two-step state machine on label. The first pass removes starredValue if it is set, or otherwise
 * saves scannedResult. The pass after the repository call returns or resumes writes the outcome
 * into starredValue.
 */
package app.qrcode;

import app.qrcode2.ScanRepository;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stars the scanner's result through ScanRepository, or removes the star it already has.
 */
public final class StarDataManager extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScannerFragment owner;
    public int label;

    public StarDataManager(final ScannerFragment owner, final Continuation<? super StarDataManager> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((StarDataManager) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            String starred = owner.starredValue;
            // 1 removes the star, 2 saves the result; each resumes below with its own label.
            label = starred != null ? 1 : 2;
            result = starred != null ? ScanRepository.INSTANCE.removeScan(owner.activity, starred, this)
                    : ScanRepository.INSTANCE.saveScan(owner.activity, owner.scannedResult, this);
            // Returning the marker suspends; the repository later calls invokeSuspend again with
            // its result, and label, no longer 0, skips straight to the bottom.
            if (result == suspended) {
                return suspended;
            }
        }
        ResultKt.throwOnFailure(result);
        // A save returns the stored string, kept so a second toggle removes it; a removal leaves
        // null, so the next toggle saves.
        owner.starredValue = label == 2 ? (String) result : null;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, final Continuation<?> continuation) {
        return new StarDataManager(owner, (Continuation) continuation);
    }
}
