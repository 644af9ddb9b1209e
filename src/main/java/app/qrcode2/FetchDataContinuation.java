package app.qrcode2;

/**
 * Resumption state for ScanRepository.getScans; u stores the result and re-enters getScans with
 * this continuation.
 */
public final class FetchDataContinuation extends q5.c_2 {
    public Object result;
    public int label;
    public final ScanRepository manager;

    public FetchDataContinuation(final ScanRepository scanRepository, final o5.d<? super FetchDataContinuation> continuation) {
        super((o5.d) continuation);
        this.manager = scanRepository;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // Mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.manager.getScans(null, this);
    }
}
