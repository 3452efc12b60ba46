package app.repository2;

/**
 * Resume state for createConversation.
 */
public final class ConversationRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConversationRepositoryImpl repository;
    public Object cachedValue;
    public Object result;
    public int labelState;

    public ConversationRefreshContinuation(ConversationRepositoryImpl repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        Object output = this.repository.createConversation(null, this);
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a finished result is wrapped in Result. The suspension marker goes back unchanged.
        if (output == suspended) {
            return output;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(output);
    }
}
