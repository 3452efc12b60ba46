package app.conversation;

public final class RunCallContinuation5 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public RunCallContinuation5(final MessageRemoteDataSource messageRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object fetchMessagesWithRetry) {
        this.result = fetchMessagesWithRetry;
        this.label |= Integer.MIN_VALUE;
        fetchMessagesWithRetry = this.this$0.fetchMessagesWithRetry(null, null, false, this);
        // fetchMessagesWithRetry is re-entered with null arguments and false for its flag;
        // suspension propagates unwrapped, and other values are wrapped in Result.
        if (fetchMessagesWithRetry == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchMessagesWithRetry;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(fetchMessagesWithRetry);
    }
}
