package app.conversation;

public final class WrapResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object createConversation) {
        this.result = createConversation;
        this.label |= Integer.MIN_VALUE;
        createConversation = this.this$0.createConversation(null, null, this);
        // The suspended marker passes through unwrapped so suspension propagates; a finished value
        // from createConversation is wrapped in Result before it is returned.
        if (createConversation == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return createConversation;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(createConversation);
    }
}
