package app.repository2;

/**
 * Resume state for MediaApi.updateMediaDetails.
 */
public final class ConversationStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MediaApi mediaApi;
    public Object result;
    public int labelState;

    public ConversationStatusContinuation(MediaApi mediaApi, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mediaApi = mediaApi;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        Object output = this.mediaApi.updateMediaDetails(null, null, this);
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker is returned unchanged. A finished result is wrapped in Result.
        if (output == suspended) {
            return output;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(output);
    }
}
