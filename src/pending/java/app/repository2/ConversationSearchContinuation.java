package app.repository2;

/**
 * Resume state for updatePatientData. invokeSuspend records only result and labelState, and leaves workspaceId
 * and conversationId as they are.
 */
public final class ConversationSearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConversationRepositoryImpl repository;
    public Object result;
    public ConversationRepositoryImpl repositoryCopy;
    public String workspaceId;
    public String conversationId;
    public int labelState;

    public ConversationSearchContinuation(ConversationRepositoryImpl repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.updatePatientData(null, null, null, this);
    }
}
