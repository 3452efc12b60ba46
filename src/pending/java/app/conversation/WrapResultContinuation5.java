package app.conversation;

public final class WrapResultContinuation5 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation5(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object conversation) {
        this.result = conversation;
        this.label |= Integer.MIN_VALUE;
        conversation = this.this$0.getConversation(null, this);
        // Suspension propagates unwrapped; a finished getConversation value is wrapped in Result,
        // so callers never see it bare.
        if (conversation == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return conversation;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(conversation);
    }
}
