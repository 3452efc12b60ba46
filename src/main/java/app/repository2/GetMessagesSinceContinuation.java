/*
 * Holds getMessagesSince's saved state; invokeSuspend writes the resumed value to result and
 * re-enters getMessagesSince on owner with itself.
 */
package app.repository2;

// Suspend state of MessageRepositoryImpl.getMessagesSince.
public final class GetMessagesSinceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Not written by this class; the resume value goes to result instead.
     */
    public Object argument;
    public Object result;
    public int state;
    public final MessageRepositoryImpl owner;

    public GetMessagesSinceContinuation(MessageRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        return owner.getMessagesSince(null, null, 0, this);
    }
}
