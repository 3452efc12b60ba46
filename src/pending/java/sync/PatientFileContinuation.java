/*
 * Resume frame for MediaUploadRepository.addMessageToRepo, with slots typed for the repository and
 * a String; resuming re-enters the method with this frame.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PatientFileContinuation extends ContinuationImpl {
    public MediaUploadRepository L$0;
    public String L$1;
    public Object result;
    public int label;
    public final MediaUploadRepository this$0;

    public PatientFileContinuation(MediaUploadRepository mediaUploadRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaUploadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the method's result is returned unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addMessageToRepo(null, null, null, this);
    }
}
