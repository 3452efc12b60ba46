/*
 * Resumes a suspended MediaUploadRepository.uploadAllMedia call: invokeSuspend keeps the awaited
 * value in result, sets label's sign bit and calls uploadAllMedia again with this continuation.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class UploadAllMediaContinuation extends ContinuationImpl {
    public MediaUploadRepository L$0;
    public NewMediaPatientData L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final MediaUploadRepository this$0;

    public UploadAllMediaContinuation(MediaUploadRepository mediaUploadRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaUploadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The false and null arguments are the same on every resumption, whatever the first call
        // was given.
        return this.this$0.uploadAllMedia(false, null, this);
    }
}
