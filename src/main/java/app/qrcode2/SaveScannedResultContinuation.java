package app.qrcode2;

import app.star.StarContent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for ScanRepository.saveScan; invokeSuspend stores the result and re-enters saveScan with
 * this continuation.
 */
public final class SaveScannedResultContinuation extends ContinuationImpl {
    public StarContent item;
    public Object result;
    public int label;
    public final ScanRepository manager;

    public SaveScannedResultContinuation(final ScanRepository scanRepository, final Continuation<? super SaveScannedResultContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = scanRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.manager.saveScan(null, null, this);
    }
}
