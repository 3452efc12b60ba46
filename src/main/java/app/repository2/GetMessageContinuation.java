/*
 * Resumes getMessage after a suspension by recording the incoming value in result and calling
 * getMessage on owner again with this object.
 */
package app.repository2;

// Suspend state of MessageRepositoryImpl.getMessage.
public final class GetMessageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final MessageRepositoryImpl owner;

    public GetMessageContinuation(MessageRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Marks the call as resumed while leaving the step label untouched.
        this.state |= Integer.MIN_VALUE;
        return owner.getMessage(null, this);
    }
}
