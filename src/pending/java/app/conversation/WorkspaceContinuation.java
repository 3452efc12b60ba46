/*
 * Continuation for CallApiClient.fetchCallsByStatus. j stores the incoming value in result, ORs
 * Integer.MIN_VALUE into label and calls fetchCallsByStatus(null, null, this). The marker returns
 * unchanged; other values are wrapped in ob.f_2.
 */
package app.conversation;

public final class WorkspaceContinuation extends ub.c_2 {

    public Object result;
    public int label;

    public final CallApiClient callApiClient;

    public WorkspaceContinuation(CallApiClient callApiClient, sb.e_2 continuation) {
        super(continuation);
        this.callApiClient = callApiClient;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object callsByStatus = this.callApiClient.fetchCallsByStatus(null, null, this);
        return callsByStatus == tb.a_2.COROUTINE_SUSPENDED ? callsByStatus : new ob.f_2(callsByStatus);
    }
}
