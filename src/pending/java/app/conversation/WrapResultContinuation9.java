package app.conversation;

public final class WrapResultContinuation9 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation9(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object fetchConversation) {
        this.result = fetchConversation;
        this.label |= Integer.MIN_VALUE;
        fetchConversation = this.this$0.fetchConversation(null, this);
        // The suspended marker returns unwrapped; any completed fetchConversation value is wrapped
        // in Result before it leaves this method.
        if (fetchConversation == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchConversation;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(fetchConversation);
    }
}
