package app.conversation;

public final class WrapResultContinuation4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation4(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object createGroupConversation) {
        this.result = createGroupConversation;
        this.label |= Integer.MIN_VALUE;
        createGroupConversation = this.this$0.createGroupConversation(null, null, this);
        // createGroupConversation is re-entered with both arguments null; suspension propagates
        // unwrapped, while a finished value is wrapped in Result.
        if (createGroupConversation == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return createGroupConversation;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(createGroupConversation);
    }
}
