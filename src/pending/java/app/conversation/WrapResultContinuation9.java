/*
 * Resumption state for ConversationRemoteDataSource.fetchConversation. j keeps the incoming value
 * in result, sets the sign bit of label, and calls fetchConversation with one null and itself.
 * COROUTINE_SUSPENDED passes up unchanged; any other answer is wrapped in a new ob.f_2 before it
 * is returned.
 */
package app.conversation;

public final class WrapResultContinuation9 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation9(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object fetchConversation) {
        this.result = fetchConversation;
        this.label |= Integer.MIN_VALUE;
        fetchConversation = this.this$0.fetchConversation(null, this);
        if (fetchConversation == tb.a_2.COROUTINE_SUSPENDED) {
            return fetchConversation;
        }
        return new ob.f_2(fetchConversation);
    }
}
