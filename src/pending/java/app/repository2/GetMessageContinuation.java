package app.repository2;

// Suspend state of MessageRepositoryImpl.getMessage.
public final class GetMessageContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final MessageRepositoryImpl owner;

    public GetMessageContinuation(MessageRepositoryImpl owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        // Adds the sign bit and keeps the remaining state bits, then getMessage re-enters with a
        // null argument.
        this.state |= Integer.MIN_VALUE;
        return owner.getMessage(null, this);
    }
}
