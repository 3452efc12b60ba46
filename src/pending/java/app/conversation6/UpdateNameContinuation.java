/*
 * Continuation state for ConversationRepositoryImpl.createConversationRemote. j saves the resumed
 * value in result, sets label's sign bit and calls createConversationRemote with a null argument
 * and itself; COROUTINE_SUSPENDED passes through, other results are wrapped in ob.f_2.
 */
package app.conversation6;

public final class UpdateNameContinuation extends ub.c_2 {

    public final ConversationRepositoryImpl owner;

    public Object result;

    public int label;

    public UpdateNameContinuation(ConversationRepositoryImpl conversationRepositoryImpl, sb.e_2 continuation) {
        super(continuation);
        this.owner = conversationRepositoryImpl;
    }

    @Override
    public final Object j(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object createConversationRemote = this.owner.createConversationRemote(null, this);
        return createConversationRemote == tb.a_2.COROUTINE_SUSPENDED ? createConversationRemote : new ob.f_2(createConversationRemote);
    }
}
