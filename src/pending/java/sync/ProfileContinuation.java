/*
 * Resume state for MediaExportUseCase.syncExportOptions, with one untyped slot; j stores the
 * value, sets bit 31 of label and re-enters the method.
 */
package sync;

public final class ProfileContinuation extends ub.c_2 {
    public Object L$0;
    public int label;
    public Object result;
    public final MediaExportUseCase this$0;

    public ProfileContinuation(MediaExportUseCase mediaExportUseCase, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = mediaExportUseCase;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncExportOptions(this);
    }
}
