package app.conversation;

public final class WrapResultContinuation10 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation10(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object closeConversation) {
        this.result = closeConversation;
        this.label |= Integer.MIN_VALUE;
        closeConversation = this.this$0.closeConversation(null, this);
        // Suspension propagates unwrapped; a finished closeConversation value is wrapped in
        // Result, so callers never receive it bare.
        if (closeConversation == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return closeConversation;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(closeConversation);
    }
}
