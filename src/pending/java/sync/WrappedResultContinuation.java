/*
 * Resumes MessageSyncManager.fetchMessages with null and itself. When the call does not suspend,
 * its value is wrapped in a new ob.f_2.
 */
package sync;

public final class WrappedResultContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final MessageSyncManager outer;

    public WrappedResultContinuation(MessageSyncManager outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object value = this.outer.fetchMessages(null, this);
        // Only the exact suspension marker goes back unwrapped.
        if (value == tb.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ob.f_2(value);
    }
}
