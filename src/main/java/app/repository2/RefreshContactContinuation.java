/*
 * Carries refreshContact's state through suspensions; on resume the value is stored in argument
 * and refreshContact runs again through repository with this object.
 */
package app.repository2;

// Suspend state of ContactRepositoryImpl.refreshContact.
public final class RefreshContactContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object argument;
    /**
     * Left unset by this class; only repository is assigned, in the constructor.
     */
    public Object owner;
    public final ContactRepositoryImpl repository;
    public int state;

    public RefreshContactContinuation(ContactRepositoryImpl repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.argument = outcome;
        this.state |= Integer.MIN_VALUE;
        return repository.refreshContact(null, this);
    }
}
