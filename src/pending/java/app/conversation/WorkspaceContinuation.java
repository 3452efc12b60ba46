package app.conversation;

/**
 * Resumes by calling CallApiClient.fetchCallsByStatus with this frame, so the result field holds
 * whatever the frame was resumed with.
 */
public final class WorkspaceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public final CallApiClient callApiClient;

    public WorkspaceContinuation(CallApiClient callApiClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.callApiClient = callApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed. The lower bits still hold the step
        // number.
        this.label |= Integer.MIN_VALUE;
        Object callsByStatus = this.callApiClient.fetchCallsByStatus(null, null, this);
        return callsByStatus == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? callsByStatus : nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(callsByStatus);
    }
}
