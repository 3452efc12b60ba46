package app.repository2;

import nz.co.dravonia.app.infrastructure.models.Conversation;

/**
 * Resume state for ensureConversationExists. j re-enters that call with this object.
 */
public final class ConversationSendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConversationRepositoryImpl repository;
    public Conversation conversation;
    public Object result;
    public ConversationRepositoryImpl repositoryCopy;
    public int labelState;

    public ConversationSendContinuation(ConversationRepositoryImpl repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        Object output = this.repository.ensureConversationExists(null, this);
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker passes through unwrapped. A finished result is wrapped in Result
        // before it is returned.
        if (output == suspended) {
            return output;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(output);
    }
}
