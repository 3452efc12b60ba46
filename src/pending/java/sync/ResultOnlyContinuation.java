/*
 * Resumes MessageSyncManager.fetchConversationDetails with two null arguments plus itself. A value
 * that is not a suspension is wrapped in a new ob.f_2.
 */
package sync;

public final class ResultOnlyContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final MessageSyncManager outer;

    public ResultOnlyContinuation(MessageSyncManager outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object value = this.outer.fetchConversationDetails(null, null, this);
        // Only the exact suspension marker skips the wrapping.
        if (value == tb.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ob.f_2(value);
    }
}
