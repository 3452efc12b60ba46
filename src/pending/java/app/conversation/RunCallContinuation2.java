package app.conversation;

public final class RunCallContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public RunCallContinuation2(final MessageRemoteDataSource messageRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object message) {
        this.result = message;
        this.label |= Integer.MIN_VALUE;
        message = this.this$0.getMessage(null, null, this);
        // getMessage is re-entered with null arguments; the suspended marker passes through, and a
        // finished value is wrapped in Result.
        if (message == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return message;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(message);
    }
}
