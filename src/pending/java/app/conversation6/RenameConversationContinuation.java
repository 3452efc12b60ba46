/*
 * Continuation state for ConversationRepositoryImpl.createAndFetchConversation. j saves the
 * resumed value, sets label's sign bit and calls createAndFetchConversation with two null
 * arguments and itself, wrapping any result but COROUTINE_SUSPENDED in ob.f_2. j leaves input,
 * name and payload unchanged.
 */
package app.conversation6;

public final class RenameConversationContinuation extends ub.c_2 {

    public final ConversationRepositoryImpl owner;

    public Object input;

    public String name;

    public Object payload;

    public Object result;

    public int label;

    public RenameConversationContinuation(ConversationRepositoryImpl conversationRepositoryImpl, sb.e_2 continuation) {
        super(continuation);
        this.owner = conversationRepositoryImpl;
    }

    @Override
    public final Object j(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object createAndFetchConversation = this.owner.createAndFetchConversation(null, null, this);
        return createAndFetchConversation == tb.a_2.COROUTINE_SUSPENDED ? createAndFetchConversation : new ob.f_2(createAndFetchConversation);
    }
}
