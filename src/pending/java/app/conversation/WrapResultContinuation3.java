/*
 * Resumption state for ConversationRemoteDataSource.saveConversation. j stores the incoming value
 * in result, sets the sign bit of label, and calls saveConversation with one null and itself. A
 * suspended answer is returned as is; any other answer is wrapped in a new ob.f_2.
 */
package app.conversation;

public final class WrapResultContinuation3 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation3(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object saveConversation) {
        this.result = saveConversation;
        this.label |= Integer.MIN_VALUE;
        saveConversation = this.this$0.saveConversation(null, this);
        if (saveConversation == tb.a_2.COROUTINE_SUSPENDED) {
            return saveConversation;
        }
        return new ob.f_2(saveConversation);
    }
}
