package app.conversation;

public final class WrapResultContinuation11 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation11(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object markAsRead) {
        this.result = markAsRead;
        this.label |= Integer.MIN_VALUE;
        markAsRead = this.this$0.markAsRead(null, this);
        // The suspended marker is returned as it is; a completed markAsRead value is wrapped in
        // Result before returning.
        if (markAsRead == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return markAsRead;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(markAsRead);
    }
}
