package app.repository2;

// Suspend state of ConversationRepositoryImpl.getConversationRemote.
public final class GetConversationRemoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final ConversationRepositoryImpl owner;

    public GetConversationRemoteContinuation(ConversationRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        Object value = owner.getConversationRemote(null, this);
        // The suspended marker is returned as is. Any other value is wrapped in Result before it
        // reaches the caller.
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(value);
    }
}
