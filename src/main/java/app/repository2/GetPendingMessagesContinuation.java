/*
 * Carries getPendingMessages through its suspensions; on resume the incoming value lands in result
 * and getPendingMessages runs again on owner with this object.
 */
package app.repository2;

// Suspend state of MessageRepositoryImpl.getPendingMessages.
public final class GetPendingMessagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final MessageRepositoryImpl owner;

    public GetPendingMessagesContinuation(MessageRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit flags a resumption.
        this.state |= Integer.MIN_VALUE;
        return owner.getPendingMessages(this);
    }
}
