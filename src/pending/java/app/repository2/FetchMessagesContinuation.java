package app.repository2;

// Suspend state of MessageRepositoryImpl.fetchMessages.
public final class FetchMessagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final MessageRepositoryImpl owner;

    public FetchMessagesContinuation(MessageRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        // Goes through the static fetchMessages with owner as the first argument. Only a
        // non-suspended value is wrapped in Result.
        Object value = MessageRepositoryImpl.fetchMessages(owner, null, null, this);
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(value);
    }
}
