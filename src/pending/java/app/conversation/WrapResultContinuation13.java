/*
 * Resumption state for ConversationRemoteDataSource.updateConversation. j keeps the incoming value
 * in result, sets the sign bit of label, and calls updateConversation with three nulls and itself.
 * COROUTINE_SUSPENDED is returned unchanged; any other answer is wrapped in a new ob.f_2 before it
 * is returned.
 */
package app.conversation;

public final class WrapResultContinuation13 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation13(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object updateConversation) {
        this.result = updateConversation;
        this.label |= Integer.MIN_VALUE;
        updateConversation = this.this$0.updateConversation(null, null, null, this);
        if (updateConversation == tb.a_2.COROUTINE_SUSPENDED) {
            return updateConversation;
        }
        return new ob.f_2(updateConversation);
    }
}
