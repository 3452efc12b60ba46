package app.conversation;

public final class WrapResultContinuation12 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation12(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object syncConversation) {
        this.result = syncConversation;
        this.label |= Integer.MIN_VALUE;
        syncConversation = this.this$0.syncConversation(null, this);
        // Suspension passes straight through; a finished syncConversation value is wrapped in
        // Result, so callers always receive the wrapped form.
        if (syncConversation == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return syncConversation;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(syncConversation);
    }
}
