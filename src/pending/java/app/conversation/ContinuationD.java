/*
 * Resume hook for CallApiClient.fetchVideoCall. j stores the value, flags label with
 * Integer.MIN_VALUE and calls fetchVideoCall(null, this), returning the suspend marker as is or
 * the result inside a new ob.f_2.
 */
package app.conversation;

public final class ContinuationD extends ub.c_2 {

    public Object result;
    public int label;
    public final CallApiClient callApiClient;

    public ContinuationD(CallApiClient callApiClient, sb.e_2 continuation) {
        super(continuation);
        this.callApiClient = callApiClient;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object videoCall = this.callApiClient.fetchVideoCall(null, this);
        return videoCall == tb.a_2.COROUTINE_SUSPENDED ? videoCall : new ob.f_2(videoCall);
    }
}
