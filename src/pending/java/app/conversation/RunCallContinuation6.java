/*
 * Resumption state for MessageRemoteDataSource.searchMessages. j saves the incoming value in
 * result, sets the sign bit of label, and calls searchMessages with two nulls and itself. A
 * suspended answer is returned unchanged; any other is wrapped in a new ob.f_2.
 */
package app.conversation;

public final class RunCallContinuation6 extends ub.c_2 {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public RunCallContinuation6(final MessageRemoteDataSource messageRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object j(Object searchMessages) {
        this.result = searchMessages;
        this.label |= Integer.MIN_VALUE;
        searchMessages = this.this$0.searchMessages(null, null, this);
        if (searchMessages == tb.a_2.COROUTINE_SUSPENDED) {
            return searchMessages;
        }
        return new ob.f_2(searchMessages);
    }
}
