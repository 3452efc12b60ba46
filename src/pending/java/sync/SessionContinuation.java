/*
 * Resume frame for MediaUploadRepository.sendMediaMessageAfterUpload, which has no slots beyond
 * the awaited result and the label. Resuming re-enters the method with this frame.
 */
package sync;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaUploadRepository this$0;

    public SessionContinuation(MediaUploadRepository mediaUploadRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaUploadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume and not a new call.
        this.label |= Integer.MIN_VALUE;
        Object sendMediaMessageAfterUpload = this.this$0.sendMediaMessageAfterUpload(null, null, this);
        // The suspension marker is returned unwrapped; any other value is wrapped in a Result
        // before it goes back to the caller.
        if (sendMediaMessageAfterUpload == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sendMediaMessageAfterUpload;
        }
        return new Result(sendMediaMessageAfterUpload);
    }
}
