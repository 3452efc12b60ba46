/*
 * Resumption state for ConversationRemoteDataSource.createGroupConversation. j saves the incoming
 * value in result, sets the sign bit of label, and calls createGroupConversation with two nulls
 * and itself. If that call suspends, the marker is returned unchanged; any other answer is wrapped
 * in a new ob.f_2.
 */
package app.conversation;

public final class WrapResultContinuation4 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation4(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object createGroupConversation) {
        this.result = createGroupConversation;
        this.label |= Integer.MIN_VALUE;
        createGroupConversation = this.this$0.createGroupConversation(null, null, this);
        if (createGroupConversation == tb.a_2.COROUTINE_SUSPENDED) {
            return createGroupConversation;
        }
        return new ob.f_2(createGroupConversation);
    }
}
