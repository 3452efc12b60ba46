package app.conversation;

public final class WrapResultContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation3(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object saveConversation) {
        this.result = saveConversation;
        this.label |= Integer.MIN_VALUE;
        saveConversation = this.this$0.saveConversation(null, this);
        // The suspended marker is returned unwrapped; any completed saveConversation value is
        // wrapped in Result before leaving this method.
        if (saveConversation == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return saveConversation;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(saveConversation);
    }
}
