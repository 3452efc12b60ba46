package app.conversation;

public final class WrapResultContinuation8 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation8(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object deleteConversation) {
        this.result = deleteConversation;
        this.label |= Integer.MIN_VALUE;
        deleteConversation = this.this$0.deleteConversation(null, this);
        // Suspension passes straight through; a finished deleteConversation value is wrapped in
        // Result, so callers always receive the wrapped form.
        if (deleteConversation == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteConversation;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(deleteConversation);
    }
}
