/*
 * Continuation for ActiveCallsApiClient.fetchActiveCalls, which takes only this continuation. j
 * saves the resume value, sets label's sign bit and calls fetchActiveCalls(this). It returns the
 * suspend marker as is and wraps anything else in a new ob.f_2.
 */
package app.conversation;

public final class ContinuationI extends ub.c_2 {
    public Object result;
    public int label;
    public final ActiveCallsApiClient activeCallsApiClient;

    public ContinuationI(ActiveCallsApiClient activeCallsApiClient, sb.e_2 continuation) {
        super(continuation);
        this.activeCallsApiClient = activeCallsApiClient;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object activeCalls = this.activeCallsApiClient.fetchActiveCalls(this);
        if (activeCalls == tb.a_2.COROUTINE_SUSPENDED) {
            return activeCalls;
        }
        return new ob.f_2(activeCalls);
    }
}
