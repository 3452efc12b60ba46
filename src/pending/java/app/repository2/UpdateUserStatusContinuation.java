package app.repository2;

// Suspend state of UserStatusRepository.updateUserStatus.
public final class UpdateUserStatusContinuation extends ub.c_2 {
    public Object argument;
    public Object result;
    public int state;
    public final UserStatusRepository repository;

    public UpdateUserStatusContinuation(UserStatusRepository repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object outcome) {
        // The outcome is stored in argument. updateUserStatus takes only this object, so nothing
        // else is passed back.
        this.argument = outcome;
        this.state |= Integer.MIN_VALUE;
        return repository.updateUserStatus(this);
    }
}
