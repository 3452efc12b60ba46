/*
 * Continuation for CallApiClient.joinCall. j saves the incoming value, sets the top bit of label
 * and re-invokes joinCall(null, this). It returns COROUTINE_SUSPENDED unchanged and wraps any
 * other result in ob.f_2.
 */
package app.conversation;

public final class ContinuationE extends ub.c_2 {
    public Object result;
    public int label;
    public final CallApiClient callApiClient;

    public ContinuationE(CallApiClient callApiClient, sb.e_2 continuation) {
        super(continuation);
        this.callApiClient = callApiClient;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object joinedCall = this.callApiClient.joinCall(null, this);
        if (joinedCall == tb.a_2.COROUTINE_SUSPENDED) {
            return joinedCall;
        }
        return new ob.f_2(joinedCall);
    }
}
