/*
 * Continuation state for ConversationRepositoryImpl.archiveConversation. j saves the resumed
 * value, sets label's sign bit and calls archiveConversation with a null argument and itself;
 * COROUTINE_SUSPENDED passes through, other results are wrapped in ob.f_2.
 */
package app.conversation6;

public final class LeaveConversationContinuation extends ub.c_2 {

    public final ConversationRepositoryImpl owner;

    public Object result;

    public int label;

    public LeaveConversationContinuation(ConversationRepositoryImpl conversationRepositoryImpl, sb.e_2 continuation) {
        super(continuation);
        this.owner = conversationRepositoryImpl;
    }

    @Override
    public final Object j(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object archiveConversation = this.owner.archiveConversation(null, this);
        return archiveConversation == tb.a_2.COROUTINE_SUSPENDED ? archiveConversation : new ob.f_2(archiveConversation);
    }
}
