/*
 * Resumption state for ConversationRemoteDataSource.getConversation. j stores the incoming value
 * in result, sets the sign bit of label, and calls getConversation with one null and itself.
 * COROUTINE_SUSPENDED passes up unchanged; any other answer is wrapped in a new ob.f_2.
 */
package app.conversation;

public final class WrapResultContinuation5 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation5(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object conversation) {
        this.result = conversation;
        this.label |= Integer.MIN_VALUE;
        conversation = this.this$0.getConversation(null, this);
        if (conversation == tb.a_2.COROUTINE_SUSPENDED) {
            return conversation;
        }
        return new ob.f_2(conversation);
    }
}
