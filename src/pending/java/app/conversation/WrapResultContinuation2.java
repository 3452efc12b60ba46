package app.conversation;

public final class WrapResultContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation2(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object fetchConversations) {
        this.result = fetchConversations;
        this.label |= Integer.MIN_VALUE;
        fetchConversations = this.this$0.fetchConversations(null, this);
        // Suspension passes straight through; once fetchConversations finishes, its value is
        // wrapped in Result so callers always receive the wrapped form.
        if (fetchConversations == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchConversations;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(fetchConversations);
    }
}
