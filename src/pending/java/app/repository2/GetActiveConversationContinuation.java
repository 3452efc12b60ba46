package app.repository2;

// Suspend state of ConversationRepositoryImpl.getActiveConversation.
public final class GetActiveConversationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final ConversationRepositoryImpl owner;

    public GetActiveConversationContinuation(ConversationRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The outcome is stored first, so it is in place when getActiveConversation runs again
        // with this object.
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        return owner.getActiveConversation(this);
    }
}
