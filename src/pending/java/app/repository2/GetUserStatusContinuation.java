package app.repository2;

// Suspend state of UserStatusRepository.getUserStatus.
public final class GetUserStatusContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final UserStatusRepository owner;

    public GetUserStatusContinuation(UserStatusRepository owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        // Keeps every existing state bit and adds the sign bit before getUserStatus is called with
        // this object.
        this.state |= Integer.MIN_VALUE;
        return owner.getUserStatus(null, this);
    }
}
