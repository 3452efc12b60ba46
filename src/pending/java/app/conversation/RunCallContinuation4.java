package app.conversation;

public final class RunCallContinuation4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public RunCallContinuation4(final MessageRemoteDataSource messageRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object acknowledgeMessage) {
        this.result = acknowledgeMessage;
        this.label |= Integer.MIN_VALUE;
        acknowledgeMessage = this.this$0.acknowledgeMessage(null, null, this);
        // acknowledgeMessage is re-entered with both arguments null; suspension passes through
        // unwrapped, and a finished value is wrapped in Result.
        if (acknowledgeMessage == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return acknowledgeMessage;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(acknowledgeMessage);
    }
}
