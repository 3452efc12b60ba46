/*
 * Resumption state for MessageRemoteDataSource.fetchMessagesToDomain. j stores the incoming value
 * in result, sets the sign bit of label, and calls fetchMessagesToDomain with two nulls and
 * itself. If that call suspends, the marker is returned unchanged; otherwise its answer is wrapped
 * in a new ob.f_2.
 */
package app.conversation;

public final class SerializeCallContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public SerializeCallContinuation(final MessageRemoteDataSource messageRemoteDataSource, final sb.e_2 continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object j(Object fetchMessagesToDomain) {
        this.result = fetchMessagesToDomain;
        this.label |= Integer.MIN_VALUE;
        fetchMessagesToDomain = this.this$0.fetchMessagesToDomain(null, null, this);
        if (fetchMessagesToDomain == tb.a_2.COROUTINE_SUSPENDED) {
            return fetchMessagesToDomain;
        }
        return new ob.f_2(fetchMessagesToDomain);
    }
}
