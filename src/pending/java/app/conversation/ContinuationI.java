package app.conversation;

public final class ContinuationI extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ActiveCallsApiClient activeCallsApiClient;

    public ContinuationI(ActiveCallsApiClient activeCallsApiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activeCallsApiClient = activeCallsApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchActiveCalls takes only this frame. A suspended marker goes back unwrapped, and any
        // other result is wrapped in Result.
        Object activeCalls = this.activeCallsApiClient.fetchActiveCalls(this);
        if (activeCalls == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return activeCalls;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(activeCalls);
    }
}
