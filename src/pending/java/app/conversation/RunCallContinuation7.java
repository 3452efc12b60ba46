package app.conversation;

public final class RunCallContinuation7 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public RunCallContinuation7(final MessageRemoteDataSource messageRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object sendMessage) {
        this.result = sendMessage;
        this.label |= Integer.MIN_VALUE;
        sendMessage = this.this$0.sendMessage(null, null, null, this);
        // sendMessage is re-entered with all three arguments null; the suspended marker passes
        // through, and other values are wrapped in Result.
        if (sendMessage == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sendMessage;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(sendMessage);
    }
}
