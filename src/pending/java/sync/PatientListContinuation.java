/*
 * Resume frame for MediaUploadRepository.handleUploadError, with slots typed for the repository,
 * three strings and a List.
 */
package sync;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PatientListContinuation extends ContinuationImpl {
    public MediaUploadRepository L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public List L$4;
    public Object result;
    public int label;
    public final MediaUploadRepository this$0;

    public PatientListContinuation(MediaUploadRepository mediaUploadRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaUploadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so handleUploadError continues from the stored
        // label and its return value passes through unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleUploadError(null, null, null, null, this);
    }
}
