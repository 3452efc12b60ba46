/*
 * Resumption state for ConversationRemoteDataSource.deleteConversation. j stores the incoming
 * value in result, sets the sign bit of label, and calls deleteConversation with one null and
 * itself. If that call suspends, the marker is returned unchanged; any other answer is wrapped in
 * a new ob.f_2.
 */
package app.conversation;

public final class WrapResultContinuation8 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation8(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object deleteConversation) {
        this.result = deleteConversation;
        this.label |= Integer.MIN_VALUE;
        deleteConversation = this.this$0.deleteConversation(null, this);
        if (deleteConversation == tb.a_2.COROUTINE_SUSPENDED) {
            return deleteConversation;
        }
        return new ob.f_2(deleteConversation);
    }
}
