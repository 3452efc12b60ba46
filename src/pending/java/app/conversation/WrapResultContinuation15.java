/*
 * Resumption state for ConversationRemoteDataSource.addParticipants. j records the incoming value
 * in result, sets the sign bit of label, and calls addParticipants with two nulls and itself.
 * COROUTINE_SUSPENDED is returned unchanged; any other answer is wrapped in a new ob.f_2.
 */
package app.conversation;

public final class WrapResultContinuation15 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation15(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object addParticipants) {
        this.result = addParticipants;
        this.label |= Integer.MIN_VALUE;
        addParticipants = this.this$0.addParticipants(null, null, this);
        if (addParticipants == tb.a_2.COROUTINE_SUSPENDED) {
            return addParticipants;
        }
        return new ob.f_2(addParticipants);
    }
}
