package app.qrcode2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for ScanRepository.removeScan; invokeSuspend stores the result and re-enters removeScan
 * with this continuation.
 */
public final class RemoveContentContinuation extends ContinuationImpl {
    public String starId;
    public Object result;
    public int label;
    public final ScanRepository manager;

    public RemoveContentContinuation(final ScanRepository scanRepository, final Continuation<? super RemoveContentContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = scanRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.manager.removeScan(null, null, this);
    }
}
