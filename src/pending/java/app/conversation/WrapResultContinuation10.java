/*
 * Resumption state for ConversationRemoteDataSource.closeConversation. j stores the incoming value
 * in result, sets the sign bit of label, and calls closeConversation with one null and itself. A
 * suspended answer is returned as is; any other answer is wrapped in a new ob.f_2.
 */
package app.conversation;

public final class WrapResultContinuation10 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation10(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object closeConversation) {
        this.result = closeConversation;
        this.label |= Integer.MIN_VALUE;
        closeConversation = this.this$0.closeConversation(null, this);
        if (closeConversation == tb.a_2.COROUTINE_SUSPENDED) {
            return closeConversation;
        }
        return new ob.f_2(closeConversation);
    }
}
