package app.conversation;

public final class WrapResultContinuation6 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConversationRemoteDataSource this$0;

    public WrapResultContinuation6(final ConversationRemoteDataSource conversationRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = conversationRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object participant) {
        this.result = participant;
        this.label |= Integer.MIN_VALUE;
        participant = this.this$0.getParticipant(null, null, this);
        // The suspended marker is returned as it is; a completed getParticipant value is wrapped
        // in Result before returning.
        if (participant == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return participant;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(participant);
    }
}
