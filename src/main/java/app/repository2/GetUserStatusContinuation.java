/*
 * Lets getUserStatus resume: invokeSuspend puts the incoming value in result and re-enters
 * getUserStatus on owner with this object.
 */
package app.repository2;

// Suspend state of UserStatusRepository.getUserStatus.
public final class GetUserStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final UserStatusRepository owner;

    public GetUserStatusContinuation(UserStatusRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit marks a resumption; the step bits stay.
        this.state |= Integer.MIN_VALUE;
        return owner.getUserStatus(null, this);
    }
}
