package app.conversation;

public final class WrapResultContinuation13 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation13(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object updateConversation) {
        this.result = updateConversation;
        this.label |= Integer.MIN_VALUE;
        updateConversation = this.this$0.updateConversation(null, null, null, this);
        // updateConversation is re-entered with all three arguments null; the suspended marker
        // passes through, and a finished value is wrapped in Result.
        if (updateConversation == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateConversation;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(updateConversation);
    }
}
