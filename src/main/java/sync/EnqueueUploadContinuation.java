/*
 * Suspension frame for MediaUploadRepository.enqueueUpload, with slots for a repository, a
 * NewMediaPatientData and one untyped value beside the resume point.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class EnqueueUploadContinuation extends ContinuationImpl {
    public MediaUploadRepository delegate;
    public NewMediaPatientData mediaData;
    public Object result;
    public int state;
    public final MediaUploadRepository outer;

    public Object savedArg;

    public EnqueueUploadContinuation(MediaUploadRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // state gains its top bit and keeps its low bits, so 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        // The upload argument is null, so only this frame carries the call's state back in.
        return this.outer.enqueueUpload(null, this);
    }
}
