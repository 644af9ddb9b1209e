/*
 * Suspend lambda body that toggles a star for CreateQrFragment. invoke makes a fresh instance
 * through create and starts it. invokeSuspend runs as a two-step state machine on label: the first
 * pass chooses remove or save from whether scannedText is set, and the pass after the call returns
 * or resumes stores the outcome in scannedText.
 */
package app.qrcode;

import android.widget.Toast;

import app.qrcode2.ScanRepository;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stars the Create screen's text through ScanRepository, or removes the star it already has, with
 * a toast for each.
 */
public final class StarButtonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateQrFragment owner;
    public int label;

    public StarButtonCoroutine(final CreateQrFragment owner, final Continuation<? super StarButtonCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((StarButtonCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            String starred = owner.scannedText;
            String message = starred != null ? "Scanned text removed from star" : "Scanned text saved successfully";
            // The message is chosen and posted to the UI thread before the repository call starts,
            // so it does not wait for that call.
            owner.activity.runOnUiThread(() -> Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show());
            // 1 removes the star, 2 saves the text; each resumes below with its own label.
            label = starred != null ? 1 : 2;
            result = starred != null ? ScanRepository.INSTANCE.removeScan(owner.activity, starred, this)
                    : ScanRepository.INSTANCE.saveScan(owner.activity, owner.contentText, this);
            // On suspension the repository later resumes this object, re-entering invokeSuspend
            // with label 1 or 2 and the call's result.
            if (result == suspended) {
                return suspended;
            }
        }
        ResultKt.throwOnFailure(result);
        // Label 2 keeps the string returned by the save as scannedText, so the next tap removes
        // it. Label 1 clears it, so the next tap saves again.
        owner.scannedText = label == 2 ? (String) result : null;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, final Continuation<?> continuation) {
        return new StarButtonCoroutine(owner, (Continuation) continuation);
    }
}
