package app.conversation;

public final class RunCallContinuation6 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public RunCallContinuation6(final MessageRemoteDataSource messageRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object searchMessages) {
        this.result = searchMessages;
        this.label |= Integer.MIN_VALUE;
        searchMessages = this.this$0.searchMessages(null, null, this);
        // searchMessages is re-entered with both arguments null; suspension passes through, and a
        // finished value is wrapped in Result.
        if (searchMessages == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return searchMessages;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(searchMessages);
    }
}
