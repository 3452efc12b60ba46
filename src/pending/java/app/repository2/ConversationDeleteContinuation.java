package app.repository2;

/**
 * Resume state for ContactRepositoryImpl.acceptConnection.
 */
public final class ConversationDeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContactRepositoryImpl contactRepository;
    public Object cachedValue;
    public Object result;
    public Object previousValue;
    public int labelState;

    public ConversationDeleteContinuation(ContactRepositoryImpl contactRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        Object output = this.contactRepository.acceptConnection(null, this);
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker is returned as is. Any completed result is wrapped in Result.
        if (output == suspended) {
            return output;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(output);
    }
}
