package app.qrcode2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for ScanRepository.getScans; invokeSuspend stores the result and re-enters getScans with
 * this continuation.
 */
public final class FetchDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ScanRepository manager;

    public FetchDataContinuation(final ScanRepository scanRepository, final Continuation<? super FetchDataContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = scanRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.manager.getScans(null, this);
    }
}
