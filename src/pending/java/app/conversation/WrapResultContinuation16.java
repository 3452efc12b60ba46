package app.conversation;

public final class WrapResultContinuation16 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation16(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object uploadConversationPhoto) {
        this.result = uploadConversationPhoto;
        this.label |= Integer.MIN_VALUE;
        uploadConversationPhoto = this.this$0.uploadConversationPhoto(null, null, this);
        // uploadConversationPhoto is re-entered with null arguments; the suspended marker returns
        // unwrapped, while a completed value is wrapped in Result before returning.
        if (uploadConversationPhoto == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return uploadConversationPhoto;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(uploadConversationPhoto);
    }
}
