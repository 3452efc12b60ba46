/*
 * Resumption state for ConversationRemoteDataSource.getParticipant. j keeps the incoming value in
 * result, sets the sign bit of label, and calls getParticipant with two nulls and itself. A
 * suspended answer is returned as is; any other answer is wrapped in a new ob.f_2.
 */
package app.conversation;

public final class WrapResultContinuation6 extends ub.c_2 {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation6(final ConversationRemoteDataSource conversationRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object j(Object participant) {
        this.result = participant;
        this.label |= Integer.MIN_VALUE;
        participant = this.this$0.getParticipant(null, null, this);
        if (participant == tb.a_2.COROUTINE_SUSPENDED) {
            return participant;
        }
        return new ob.f_2(participant);
    }
}
