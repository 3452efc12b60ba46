/*
 * Resume state for MediaExportUseCase.requestExport; j stores the value, sets bit 31 of label and
 * re-enters requestExport with four nulls and itself.
 */
package sync;

public final class NotificationContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public final MediaExportUseCase this$0;

    public NotificationContinuation(MediaExportUseCase mediaExportUseCase, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = mediaExportUseCase;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestExport(null, null, null, null, this);
    }
}
