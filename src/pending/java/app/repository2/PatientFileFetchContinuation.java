package app.repository2;

/**
 * Resume state for MediaApi.getMediaDetails.
 */
public final class PatientFileFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MediaApi mediaApi;
    public Object result;
    public int labelState;

    public PatientFileFetchContinuation(MediaApi mediaApi, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mediaApi = mediaApi;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        Object output = this.mediaApi.getMediaDetails(null, this);
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker is returned as is. Only a completed result is wrapped in Result.
        if (output == suspended) {
            return output;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(output);
    }
}
