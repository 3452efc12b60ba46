/*
 * Resumption state for ConversationRemoteDataSource.syncConversation. j stores the incoming value
 * in result, sets the sign bit of label, and calls syncConversation with one null and itself. If
 * that call suspends, the marker is returned unchanged; any other answer is wrapped in a new
 * ob.f_2.
 */
package app.conversation;

public final class WrapResultContinuation12 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation12(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object syncConversation) {
        this.result = syncConversation;
        this.label |= Integer.MIN_VALUE;
        syncConversation = this.this$0.syncConversation(null, this);
        if (syncConversation == tb.a_2.COROUTINE_SUSPENDED) {
            return syncConversation;
        }
        return new ob.f_2(syncConversation);
    }
}
