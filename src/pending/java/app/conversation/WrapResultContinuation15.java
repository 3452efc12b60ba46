package app.conversation;

public final class WrapResultContinuation15 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation15(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object addParticipants) {
        this.result = addParticipants;
        this.label |= Integer.MIN_VALUE;
        addParticipants = this.this$0.addParticipants(null, null, this);
        // addParticipants is re-entered with both arguments null; suspension passes through, and
        // any finished value is wrapped in Result.
        if (addParticipants == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return addParticipants;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(addParticipants);
    }
}
