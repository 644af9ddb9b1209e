package app.qrcode;

import android.widget.Toast;

import app.qrcode2.ScanRepository;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import l5.v_2;

import functions.p_2;

/**
 * Stars the Create screen's text through ScanRepository, or removes the star it already has, with
 * a toast for each.
 */
public final class StarButtonCoroutine extends q5.i_2 implements p_2 {
    public final CreateQrFragment owner;
    public int label;

    public StarButtonCoroutine(final CreateQrFragment owner, final o5.d<? super StarButtonCoroutine> continuation) {
        super(2, (o5.d) continuation);
        this.owner = owner;
    }

    @Override
    public final Object g(final Object obj, final Object obj2) {
        return ((StarButtonCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).u(v_2.a);
    }

    @Override
    public final Object u(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            l5.i_2.b(result);
            String starred = owner.scannedText;
            String message = starred != null ? "Scanned text removed from star" : "Scanned text saved successfully";
            owner.activity.runOnUiThread(() -> Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show());
            // 1 removes the star, 2 saves the text; each resumes below with its own label.
            label = starred != null ? 1 : 2;
            result = starred != null ? ScanRepository.INSTANCE.removeScan(owner.activity, starred, this)
                    : ScanRepository.INSTANCE.saveScan(owner.activity, owner.contentText, this);
            if (result == suspended) {
                return suspended;
            }
        }
        l5.i_2.b(result);
        owner.scannedText = label == 2 ? (String) result : null;
        return v_2.a;
    }

    @Override
    public final o5.d<v_2> q(Object value, final o5.d<?> continuation) {
        return (o5.d) new StarButtonCoroutine(owner, (o5.d) continuation);
    }
}
