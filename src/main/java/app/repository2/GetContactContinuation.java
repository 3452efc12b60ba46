/*
 * Holds getContact's state while it is suspended; resuming stores the value in result and
 * re-enters getContact on owner with this object.
 */
package app.repository2;

// Suspend state of ContactRepositoryImpl.getContact.
public final class GetContactContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final ContactRepositoryImpl owner;

    public GetContactContinuation(ContactRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sign bit set, step bits kept.
        this.state |= Integer.MIN_VALUE;
        return owner.getContact(null, this);
    }
}
