package app.conversation;

public final class ContinuationE extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CallApiClient callApiClient;

    public ContinuationE(CallApiClient callApiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.callApiClient = callApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The same frame is handed back to joinCall, so a later resume continues the same call
        // rather than starting over.
        Object joinedCall = this.callApiClient.joinCall(null, this);
        if (joinedCall == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return joinedCall;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(joinedCall);
    }
}
