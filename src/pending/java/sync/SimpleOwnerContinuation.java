/*
 * Resumes ConversationSyncManager.saveConversation with null and itself. When the call does not
 * suspend, its value is wrapped in a new ob.f_2.
 */
package sync;

public final class SimpleOwnerContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final ConversationSyncManager outer;

    public SimpleOwnerContinuation(ConversationSyncManager outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object value = this.outer.saveConversation(null, this);
        // The suspension marker is returned as it is, so the caller can tell it apart from a
        // finished result.
        if (value == tb.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ob.f_2(value);
    }
}
