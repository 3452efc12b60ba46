/*
 * Resumes ConversationSyncManager.refreshConversation. When the call does not suspend, its value
 * is wrapped in a new ob.f_2.
 */
package sync;

public final class OwnerResultContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final ConversationSyncManager outer;

    public OwnerResultContinuation(ConversationSyncManager outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object value = this.outer.refreshConversation(null, this);
        // An identity check on the marker keeps a suspension from being wrapped, so the marker
        // itself travels back to the caller.
        if (value == tb.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ob.f_2(value);
    }
}
