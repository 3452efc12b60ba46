/*
 * Saves deleteMessage's state across suspensions; j stores the resumed value in result2, re-enters
 * deleteMessage on repository with this object, and wraps any finished value in ob.f_2.
 */
package app.repository2;

// Suspend state of MessageRepositoryImpl.deleteMessage.
public final class DeleteMessageContinuation extends ub.c_2 {
    public Object argument;
    public Object result;
    public ob.f_2 wrapper;
    public Object owner;
    public int state;
    public final MessageRepositoryImpl repository;
    public String name;
    public Object result2;

    public DeleteMessageContinuation(MessageRepositoryImpl repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object outcome) {
        this.result2 = outcome;
        this.state |= Integer.MIN_VALUE;
        Object value = repository.deleteMessage(null, null, this);
        // tb.a_2.COROUTINE_SUSPENDED passes through unwrapped, so a further suspension is reported
        // as such.
        if (value == tb.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ob.f_2(value);
    }
}
