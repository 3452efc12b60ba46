/*
 * Suspension frame for MediaUploadRepository.loadPatientData: it records the resumed value and
 * calls loadPatientData with this frame.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPatientDataContinuation extends ContinuationImpl {
    public MediaUploadRepository L$0;
    public Object result;
    public int label;
    public final MediaUploadRepository this$0;

    public LoadPatientDataContinuation(MediaUploadRepository mediaUploadRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaUploadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set over the unchanged low bits: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The user and conversation ids are null, so only the frame carries the state.
        return this.this$0.loadPatientData(null, null, this);
    }
}
