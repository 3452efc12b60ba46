/*
 * Resume frame for MediaUploadRepository.enqueueMediaDetails, with slots typed for the repository,
 * a NewMediaPatientData, a List and an Iterator. Resuming re-enters the method with this frame.
 */
package sync;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class MediaUploadContinuation extends ContinuationImpl {
    public MediaUploadRepository L$0;
    public NewMediaPatientData L$1;
    public List L$2;
    public Iterator L$3;
    public Object result;
    public int label;
    public final MediaUploadRepository this$0;

    public MediaUploadContinuation(MediaUploadRepository mediaUploadRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaUploadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume so enqueueMediaDetails continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.enqueueMediaDetails(null, null, this);
    }
}
