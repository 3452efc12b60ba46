package app.conversation;

public final class RunCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public RunCallContinuation(final MessageRemoteDataSource messageRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object fetchMessagesPage) {
        this.result = fetchMessagesPage;
        this.label |= Integer.MIN_VALUE;
        // Unlike its sibling continuations, this returns the value of fetchMessagesPage as it is,
        // with no Result wrapping, suspended or not.
        fetchMessagesPage = this.this$0.fetchMessagesPage(null, null, this);
        return fetchMessagesPage;
    }
}
