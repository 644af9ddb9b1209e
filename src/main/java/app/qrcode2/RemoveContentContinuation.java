package app.qrcode2;

/**
 * Resumption state for ScanRepository.removeScan; u stores the result and re-enters removeScan
 * with this continuation.
 */
public final class RemoveContentContinuation extends q5.c_2 {
    public String starId;
    public Object result;
    public int label;
    public final ScanRepository manager;

    public RemoveContentContinuation(final ScanRepository scanRepository, final o5.d<? super RemoveContentContinuation> continuation) {
        super((o5.d) continuation);
        this.manager = scanRepository;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // Mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.manager.removeScan(null, null, this);
    }
}
