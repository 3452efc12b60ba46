package app.conversation;

public final class ContinuationF extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CallApiClient callApiClient;

    public ContinuationF(CallApiClient callApiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.callApiClient = callApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // A finished updateParticipant result is wrapped before returning. The suspended marker is
        // returned bare so suspension propagates.
        Object participant = this.callApiClient.updateParticipant(null, null, this);
        if (participant == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return participant;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(participant);
    }
}
