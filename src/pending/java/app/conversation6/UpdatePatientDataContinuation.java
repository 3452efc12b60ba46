/*
 * Continuation state for ConversationRepositoryImpl.deleteConversation. j saves the resumed value,
 * sets label's sign bit and calls deleteConversation with a null argument and itself;
 * COROUTINE_SUSPENDED passes through, other results are wrapped in ob.f_2.
 */
package app.conversation6;

public final class UpdatePatientDataContinuation extends ub.c_2 {

    public final ConversationRepositoryImpl owner;

    public Object result;

    public int label;

    public UpdatePatientDataContinuation(ConversationRepositoryImpl conversationRepositoryImpl, sb.e_2 continuation) {
        super(continuation);
        this.owner = conversationRepositoryImpl;
    }

    @Override
    public final Object j(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object deleteConversation = this.owner.deleteConversation(null, this);
        return deleteConversation == tb.a_2.COROUTINE_SUSPENDED ? deleteConversation : new ob.f_2(deleteConversation);
    }
}
