package app.qrcode2;

import app.star.StarContent;

/**
 * Resumption state for ScanRepository.saveScan; u stores the result and re-enters saveScan with
 * this continuation.
 */
public final class SaveScannedResultContinuation extends q5.c_2 {
    public StarContent item;
    public Object result;
    public int label;
    public final ScanRepository manager;

    public SaveScannedResultContinuation(final ScanRepository scanRepository, final o5.d<? super SaveScannedResultContinuation> continuation) {
        super((o5.d) continuation);
        this.manager = scanRepository;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // Mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.manager.saveScan(null, null, this);
    }
}
