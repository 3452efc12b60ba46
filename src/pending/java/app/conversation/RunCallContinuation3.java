/*
 * Resumption state for MessageRemoteDataSource.getMessages. j stores the incoming value in result,
 * sets the sign bit of label, and calls getMessages with one null and itself. A suspended answer
 * passes up unchanged; otherwise it is wrapped in ob.f_2.
 */
package app.conversation;

public final class RunCallContinuation3 extends ub.c_2 {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public RunCallContinuation3(final MessageRemoteDataSource messageRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object j(Object messages) {
        this.result = messages;
        this.label |= Integer.MIN_VALUE;
        messages = this.this$0.getMessages(null, this);
        if (messages == tb.a_2.COROUTINE_SUSPENDED) {
            return messages;
        }
        return new ob.f_2(messages);
    }
}
