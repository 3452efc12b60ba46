package app.conversation;

public final class SerializeCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public SerializeCallContinuation(final MessageRemoteDataSource messageRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object fetchMessagesToDomain) {
        this.result = fetchMessagesToDomain;
        this.label |= Integer.MIN_VALUE;
        fetchMessagesToDomain = this.this$0.fetchMessagesToDomain(null, null, this);
        // fetchMessagesToDomain is re-entered with null arguments; suspension passes through
        // unwrapped, and any finished value is wrapped in Result.
        if (fetchMessagesToDomain == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchMessagesToDomain;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(fetchMessagesToDomain);
    }
}
