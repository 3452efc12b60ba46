/*
 * Resumes CallApiClient.startCall. j puts the value into result, sets Integer.MIN_VALUE in label
 * and calls startCall(null, this). COROUTINE_SUSPENDED is returned unchanged and other results are
 * wrapped in ob.f_2.
 */
package app.conversation;

public final class ContinuationH extends ub.c_2 {

    public Object result;
    public int label;

    public final CallApiClient callApiClient;

    public ContinuationH(CallApiClient callApiClient, sb.e_2 continuation) {
        super(continuation);
        this.callApiClient = callApiClient;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object startedCall = this.callApiClient.startCall(null, this);
        if (startedCall == tb.a_2.COROUTINE_SUSPENDED) {
            return startedCall;
        }
        return new ob.f_2(startedCall);
    }
}
