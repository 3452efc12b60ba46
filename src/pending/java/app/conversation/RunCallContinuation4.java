/*
 * Resumption state for MessageRemoteDataSource.acknowledgeMessage. j records the incoming value in
 * result, sets the sign bit of label, and calls acknowledgeMessage with two nulls and itself. If
 * that call suspends, the marker is returned unchanged; any other answer is wrapped in a new
 * ob.f_2.
 */
package app.conversation;

public final class RunCallContinuation4 extends ub.c_2 {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public RunCallContinuation4(final MessageRemoteDataSource messageRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object j(Object acknowledgeMessage) {
        this.result = acknowledgeMessage;
        this.label |= Integer.MIN_VALUE;
        acknowledgeMessage = this.this$0.acknowledgeMessage(null, null, this);
        if (acknowledgeMessage == tb.a_2.COROUTINE_SUSPENDED) {
            return acknowledgeMessage;
        }
        return new ob.f_2(acknowledgeMessage);
    }
}
