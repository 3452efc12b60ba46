package app.conversation6;

/**
 * Holds the resume state for saveNewConversation between suspensions.
 */
public final class RemoveParticipantContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ConversationRepositoryImpl owner;

    public Object result;

    public int label;

    public RemoveParticipantContinuation(ConversationRepositoryImpl conversationRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = conversationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The high bit marks this object as resumed.
        this.label |= Integer.MIN_VALUE;
        Object saveNewConversation = this.owner.saveNewConversation(null, this);
        // A suspension marker passes through unchanged; any other result is wrapped in Result.
        return saveNewConversation == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? saveNewConversation : nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(saveNewConversation);
    }
}
