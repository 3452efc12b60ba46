package app.conversation;

public final class WrapResultContinuation7 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation7(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object pinnedConversations) {
        this.result = pinnedConversations;
        this.label |= Integer.MIN_VALUE;
        pinnedConversations = this.this$0.getPinnedConversations(this);
        // getPinnedConversations takes only this object; the suspended marker passes through, and
        // a finished value is wrapped in Result first.
        if (pinnedConversations == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return pinnedConversations;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(pinnedConversations);
    }
}
