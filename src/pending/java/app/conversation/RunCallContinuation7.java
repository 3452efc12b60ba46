/*
 * Resumption state for MessageRemoteDataSource.sendMessage. j stores the incoming value in result,
 * sets the sign bit of label, and calls sendMessage with three nulls and itself.
 * COROUTINE_SUSPENDED is returned unchanged; any other answer is wrapped in ob.f_2.
 */
package app.conversation;

public final class RunCallContinuation7 extends ub.c_2 {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public RunCallContinuation7(final MessageRemoteDataSource messageRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object j(Object sendMessage) {
        this.result = sendMessage;
        this.label |= Integer.MIN_VALUE;
        sendMessage = this.this$0.sendMessage(null, null, null, this);
        if (sendMessage == tb.a_2.COROUTINE_SUSPENDED) {
            return sendMessage;
        }
        return new ob.f_2(sendMessage);
    }
}
