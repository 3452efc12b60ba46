package app.repository2;

// Suspend state of MessageRepositoryImpl.getPendingMessages.
public final class GetPendingMessagesContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final MessageRepositoryImpl owner;

    public GetPendingMessagesContinuation(MessageRepositoryImpl owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        // Sets the sign bit and keeps the rest of state, then re-enters getPendingMessages with
        // this object.
        this.state |= Integer.MIN_VALUE;
        return owner.getPendingMessages(this);
    }
}
