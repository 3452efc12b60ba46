package app.repository2;

// Suspend state of MessageRepositoryImpl.getMessagesToBeDeleted.
public final class GetMessagesToBeDeletedContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final MessageRepositoryImpl owner;

    public GetMessagesToBeDeletedContinuation(MessageRepositoryImpl owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        // Only the sign bit changes. It must be set before getMessagesToBeDeleted is re-entered
        // with this object.
        this.state |= Integer.MIN_VALUE;
        return owner.getMessagesToBeDeleted(this);
    }
}
