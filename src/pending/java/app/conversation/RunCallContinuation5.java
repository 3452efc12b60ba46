/*
 * Resumption state for MessageRemoteDataSource.fetchMessagesWithRetry. j stores the incoming value
 * in result, sets the sign bit of label, and calls fetchMessagesWithRetry with two nulls, false as
 * the third argument, and itself. COROUTINE_SUSPENDED passes up unchanged; any other answer is
 * wrapped in a new ob.f_2.
 */
package app.conversation;

public final class RunCallContinuation5 extends ub.c_2 {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public RunCallContinuation5(final MessageRemoteDataSource messageRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object j(Object fetchMessagesWithRetry) {
        this.result = fetchMessagesWithRetry;
        this.label |= Integer.MIN_VALUE;
        fetchMessagesWithRetry = this.this$0.fetchMessagesWithRetry(null, null, false, this);
        if (fetchMessagesWithRetry == tb.a_2.COROUTINE_SUSPENDED) {
            return fetchMessagesWithRetry;
        }
        return new ob.f_2(fetchMessagesWithRetry);
    }
}
