/*
 * Resumption state for ConversationRemoteDataSource.fetchConversations. j keeps the incoming value
 * in result, sets the sign bit of label, and calls fetchConversations with one null and itself.
 * COROUTINE_SUSPENDED passes up unchanged; any other answer is wrapped in a new ob.f_2 before
 * being returned.
 */
package app.conversation;

public final class WrapResultContinuation2 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation2(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object fetchConversations) {
        this.result = fetchConversations;
        this.label |= Integer.MIN_VALUE;
        fetchConversations = this.this$0.fetchConversations(null, this);
        if (fetchConversations == tb.a_2.COROUTINE_SUSPENDED) {
            return fetchConversations;
        }
        return new ob.f_2(fetchConversations);
    }
}
