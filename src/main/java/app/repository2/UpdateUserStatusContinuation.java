/*
 * Holds updateUserStatus's state while suspended; invokeSuspend writes the resumed value to
 * argument and re-enters updateUserStatus on repository with this object.
 */
package app.repository2;

// Suspend state of UserStatusRepository.updateUserStatus.
public final class UpdateUserStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object argument;
    /**
     * Not written by this class; resume values go to argument.
     */
    public Object result;
    public int state;
    public final UserStatusRepository repository;

    public UpdateUserStatusContinuation(UserStatusRepository repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.argument = outcome;
        this.state |= Integer.MIN_VALUE;
        return repository.updateUserStatus(this);
    }
}
