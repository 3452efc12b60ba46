package app.repository2;

// Suspend state of MessageRepositoryImpl.deleteMessage.
public final class DeleteMessageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object argument;
    public Object result;
    public Result wrapper;
    public Object owner;
    public int state;
    public final MessageRepositoryImpl repository;
    public String name;
    public Object result2;

    public DeleteMessageContinuation(MessageRepositoryImpl repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The outcome goes to result2, not result. Wrapper and the other fields are left
        // unchanged.
        this.result2 = outcome;
        this.state |= Integer.MIN_VALUE;
        Object value = repository.deleteMessage(null, null, this);
        // The suspended marker passes through unwrapped. Any other value is wrapped in Result.
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(value);
    }
}
