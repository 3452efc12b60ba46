package app.repository2;

// Suspend state of ConversationRepositoryImpl.getCurrentUserId.
public final class GetCurrentUserIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final ConversationRepositoryImpl owner;

    public GetCurrentUserIdContinuation(ConversationRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit is set first. Then getCurrentUserId is re-entered with a null argument and
        // this object.
        this.state |= Integer.MIN_VALUE;
        return owner.getCurrentUserId(null, this);
    }
}
