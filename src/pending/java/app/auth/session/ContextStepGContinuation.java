/*
 * Holds state for re-entering VideoCallRepository.leaveVideoCall: a saved Context, the last result
 * and a label. j records the result, ORs Integer.MIN_VALUE into label and calls leaveVideoCall
 * with itself; tb.a_2.COROUTINE_SUSPENDED is returned as is, any other value wrapped in a new
 * ob.f_2.
 */
package app.auth.session;

import android.content.Context;

public final class ContextStepGContinuation extends ub.c_2 {
    public Context savedContext;
    public Object result;
    public int label;
    public final VideoCallRepository repository;

    public ContextStepGContinuation(VideoCallRepository repository, sb.e_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object leaveVideoCall = this.repository.leaveVideoCall(null, null, this);
        if (leaveVideoCall == tb.a_2.COROUTINE_SUSPENDED) {
            return leaveVideoCall;
        }
        return new ob.f_2(leaveVideoCall);
    }
}
