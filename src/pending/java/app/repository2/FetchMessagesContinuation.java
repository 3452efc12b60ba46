/*
 * Keeps fetchMessages' state across suspensions; j saves the resumed value in result and calls the
 * static fetchMessages with owner as its first argument.
 */
package app.repository2;

// Suspend state of MessageRepositoryImpl.fetchMessages.
public final class FetchMessagesContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final MessageRepositoryImpl owner;

    public FetchMessagesContinuation(MessageRepositoryImpl owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        Object value = MessageRepositoryImpl.fetchMessages(owner, null, null, this);
        // Only a finished value is wrapped in ob.f_2; the suspended marker returns as is.
        if (value == tb.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ob.f_2(value);
    }
}
