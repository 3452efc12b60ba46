/*
 * Resumption state for ConversationRemoteDataSource.markAsRead. j saves the incoming value in
 * result, sets the sign bit of label, and calls markAsRead with one null and itself.
 * COROUTINE_SUSPENDED passes up unchanged; any other answer is wrapped in a new ob.f_2.
 */
package app.conversation;

public final class WrapResultContinuation11 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation11(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object markAsRead) {
        this.result = markAsRead;
        this.label |= Integer.MIN_VALUE;
        markAsRead = this.this$0.markAsRead(null, this);
        if (markAsRead == tb.a_2.COROUTINE_SUSPENDED) {
            return markAsRead;
        }
        return new ob.f_2(markAsRead);
    }
}
