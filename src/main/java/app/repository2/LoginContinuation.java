/*
 * Keeps login's state across suspensions; invokeSuspend saves the resumed value in result and
 * calls login on repository again, passing this object.
 */
package app.repository2;

// Suspend state of AuthRepository.login.
public final class LoginContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object owner;
    public Object result;
    public int state;
    public final AuthRepository repository;

    public LoginContinuation(AuthRepository repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sign bit marks the call as resumed.
        this.state |= Integer.MIN_VALUE;
        return repository.login(null, null, null, this);
    }
}
