package app.conversation;

public final class ContinuationD extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final CallApiClient callApiClient;

    public ContinuationD(CallApiClient callApiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.callApiClient = callApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object videoCall = this.callApiClient.fetchVideoCall(null, this);
        // The suspended marker goes back unwrapped, and a finished videoCall result is wrapped in
        // Result.
        return videoCall == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? videoCall : nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(videoCall);
    }
}
