package app.conversation;

public final class WrapResultContinuation14 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation14(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object conversationSummaries) {
        this.result = conversationSummaries;
        this.label |= Integer.MIN_VALUE;
        conversationSummaries = this.this$0.getConversationSummaries(null, this);
        // Suspension propagates unwrapped; a completed getConversationSummaries value is wrapped
        // in Result, so callers never see it bare.
        if (conversationSummaries == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return conversationSummaries;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(conversationSummaries);
    }
}
