/*
 * Resumption state for MessageRemoteDataSource.getMessage. j keeps the incoming value in result,
 * sets the sign bit of label, and calls getMessage with two nulls and itself. COROUTINE_SUSPENDED
 * is returned as is; any other answer is wrapped in a new ob.f_2.
 */
package app.conversation;

public final class RunCallContinuation2 extends ub.c_2 {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public RunCallContinuation2(final MessageRemoteDataSource messageRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object j(Object message) {
        this.result = message;
        this.label |= Integer.MIN_VALUE;
        message = this.this$0.getMessage(null, null, this);
        if (message == tb.a_2.COROUTINE_SUSPENDED) {
            return message;
        }
        return new ob.f_2(message);
    }
}
