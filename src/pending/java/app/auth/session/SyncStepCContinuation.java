/*
 * Holds state for re-entering VideoCallRepository.hangUpCall. j records the result, ORs
 * Integer.MIN_VALUE into label and calls hangUpCall with null and itself;
 * tb.a_2.COROUTINE_SUSPENDED is returned as is, any other value wrapped in ob.f_2.
 */
package app.auth.session;

public final class SyncStepCContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final VideoCallRepository repository;

    public SyncStepCContinuation(VideoCallRepository repository, sb.e_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object endVideoCall = this.repository.hangUpCall(null, this);
        if (endVideoCall == tb.a_2.COROUTINE_SUSPENDED) {
            return endVideoCall;
        }
        return new ob.f_2(endVideoCall);
    }
}
