/*
 * Resumption state for ConversationRemoteDataSource.getConversationSummaries. j stores the
 * incoming value in result, sets the sign bit of label, and calls getConversationSummaries with
 * one null and itself. A suspended answer passes up as is; any other answer is wrapped in a new
 * ob.f_2.
 */
package app.conversation;

public final class WrapResultContinuation14 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation14(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object conversationSummaries) {
        this.result = conversationSummaries;
        this.label |= Integer.MIN_VALUE;
        conversationSummaries = this.this$0.getConversationSummaries(null, this);
        if (conversationSummaries == tb.a_2.COROUTINE_SUSPENDED) {
            return conversationSummaries;
        }
        return new ob.f_2(conversationSummaries);
    }
}
