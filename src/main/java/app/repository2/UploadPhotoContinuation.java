/*
 * Carries uploadPhoto's state through suspensions; invokeSuspend keeps the resumed value in result
 * and calls uploadPhoto on owner with itself.
 */
package app.repository2;

// Suspend state of MessageRepositoryImpl.uploadPhoto.
public final class UploadPhotoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final MessageRepositoryImpl owner;

    public UploadPhotoContinuation(MessageRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Flags the resumption without disturbing the step label.
        this.state |= Integer.MIN_VALUE;
        return owner.uploadPhoto(null, null, this);
    }
}
