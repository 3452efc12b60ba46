/*
 * Holds state for re-entering VideoCallRepository.updateCallState. j records the result, ORs
 * Integer.MIN_VALUE into label and calls updateCallState with two nulls and itself;
 * tb.a_2.COROUTINE_SUSPENDED is returned as is, any other value wrapped in ob.f_2.
 */
package app.auth.session;

public final class SyncStepFContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final VideoCallRepository repository;

    public SyncStepFContinuation(VideoCallRepository repository, sb.e_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object updateCallState = this.repository.updateCallState(null, null, this);
        if (updateCallState == tb.a_2.COROUTINE_SUSPENDED) {
            return updateCallState;
        }
        return new ob.f_2(updateCallState);
    }
}
