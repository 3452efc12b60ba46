/*
 * Lets uploadAttachment resume after suspending: the incoming value goes to result and
 * uploadAttachment runs again on owner with this object.
 */
package app.repository2;

// Suspend state of MessageRepositoryImpl.uploadAttachment.
public final class UploadAttachmentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final MessageRepositoryImpl owner;

    public UploadAttachmentContinuation(MessageRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sign bit marks a resumption; low bits keep the step.
        this.state |= Integer.MIN_VALUE;
        return owner.uploadAttachment(null, this);
    }
}
