/*
 * Holds state for re-entering MediaExportUseCase.updateMediaDetails: the last result and a label.
 * j records the result, ORs Integer.MIN_VALUE into label and calls updateMediaDetails with four
 * nulls and itself; tb.a_2.COROUTINE_SUSPENDED is returned as is, any other value wrapped in
 * ob.f_2.
 */
package sync;

public final class SessionStepAContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final MediaExportUseCase mediaExportUseCase;

    public SessionStepAContinuation(MediaExportUseCase mediaExportUseCase, sb.e_2 continuation) {
        super(continuation);
        this.mediaExportUseCase = mediaExportUseCase;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchMediaItems = this.mediaExportUseCase.updateMediaDetails(null, null, null, null, this);
        if (fetchMediaItems == tb.a_2.COROUTINE_SUSPENDED) {
            return fetchMediaItems;
        }
        return new ob.f_2(fetchMediaItems);
    }
}
