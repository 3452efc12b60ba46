package app.conversation;

public final class RunCallContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final MessageRemoteDataSource this$0;

    public RunCallContinuation3(final MessageRemoteDataSource messageRemoteDataSource, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = messageRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object messages) {
        this.result = messages;
        this.label |= Integer.MIN_VALUE;
        messages = this.this$0.getMessages(null, this);
        // getMessages is re-entered with a null argument; suspension passes through, and any other
        // value is wrapped in Result.
        if (messages == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return messages;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(messages);
    }
}
