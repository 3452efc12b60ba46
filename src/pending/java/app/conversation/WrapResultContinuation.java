/*
 * Resumption state for ConversationRemoteDataSource.createConversation. j keeps the incoming value
 * in result, sets the sign bit of label, and calls createConversation with two nulls and itself.
 * COROUTINE_SUSPENDED is passed up unchanged; any other answer is wrapped in a new ob.f_2.
 */
package app.conversation;

public final class WrapResultContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object createConversation) {
        this.result = createConversation;
        this.label |= Integer.MIN_VALUE;
        createConversation = this.this$0.createConversation(null, null, this);
        if (createConversation == tb.a_2.COROUTINE_SUSPENDED) {
            return createConversation;
        }
        return new ob.f_2(createConversation);
    }
}
