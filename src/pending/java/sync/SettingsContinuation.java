/*
 * Resume state for MediaExportUseCase.fetchExportOptions; j stores the value and re-enters it with
 * two nulls and itself.
 */
package sync;

public final class SettingsContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public final MediaExportUseCase this$0;

    public SettingsContinuation(MediaExportUseCase mediaExportUseCase, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = mediaExportUseCase;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchExportOptions = this.this$0.fetchExportOptions(null, null, this);
        // A tb.a_2.COROUTINE_SUSPENDED result is returned as is; any other comes back inside a new
        // ob.f_2.
        if (fetchExportOptions == tb.a_2.COROUTINE_SUSPENDED) {
            return fetchExportOptions;
        }
        return new ob.f_2(fetchExportOptions);
    }
}
