/*
 * Lets getMessagesToBeDeleted continue after suspending: invokeSuspend keeps the resumed value in
 * result and calls the method again on owner with this object.
 */
package app.repository2;

// Suspend state of MessageRepositoryImpl.getMessagesToBeDeleted.
public final class GetMessagesToBeDeletedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final MessageRepositoryImpl owner;

    public GetMessagesToBeDeletedContinuation(MessageRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit flags a resumed call.
        this.state |= Integer.MIN_VALUE;
        return owner.getMessagesToBeDeleted(this);
    }
}
