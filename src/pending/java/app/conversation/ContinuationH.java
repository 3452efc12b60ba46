package app.conversation;

public final class ContinuationH extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public final CallApiClient callApiClient;

    public ContinuationH(CallApiClient callApiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.callApiClient = callApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters startCall with this frame. Only a non-suspended result gets wrapped
        // in Result.
        Object startedCall = this.callApiClient.startCall(null, this);
        if (startedCall == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return startedCall;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(startedCall);
    }
}
