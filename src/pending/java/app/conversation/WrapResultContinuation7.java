/*
 * Resumption state for ConversationRemoteDataSource.getPinnedConversations. j stores the incoming
 * value in result, sets the sign bit of label, and calls getPinnedConversations with only itself
 * as the argument. COROUTINE_SUSPENDED is returned unchanged; any other answer is wrapped in a new
 * ob.f_2.
 */
package app.conversation;

public final class WrapResultContinuation7 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation7(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object pinnedConversations) {
        this.result = pinnedConversations;
        this.label |= Integer.MIN_VALUE;
        pinnedConversations = this.this$0.getPinnedConversations(this);
        if (pinnedConversations == tb.a_2.COROUTINE_SUSPENDED) {
            return pinnedConversations;
        }
        return new ob.f_2(pinnedConversations);
    }
}
