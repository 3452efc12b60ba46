/*
 * Keeps getContactsByWorkspace's state across suspensions; invokeSuspend puts the resumed value in
 * argument, not result, and re-enters the method through repository.
 */
package app.repository2;

// Suspend state of ContactRepositoryImpl.getContactsByWorkspace.
public final class GetContactsByWorkspaceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object argument;
    /**
     * This class never writes owner or name; only the constructor's repository is assigned here.
     */
    public ContactRepositoryImpl owner;
    public String name;
    public int state;
    public final ContactRepositoryImpl repository;

    public GetContactsByWorkspaceContinuation(ContactRepositoryImpl repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.argument = outcome;
        this.state |= Integer.MIN_VALUE;
        return repository.getContactsByWorkspace(null, this);
    }
}
