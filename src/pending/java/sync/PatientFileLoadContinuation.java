/*
 * Resume frame for MediaUploadRepository.sendMediaToConversation, with slots typed for two
 * strings, a List, a MediaDetails and two objects. Resuming re-enters the method with this frame,
 * and its outcome goes back to the caller.
 */
package sync;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.ui.camera.MediaDetails;

public final class PatientFileLoadContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public String L$2;
    public List L$3;
    public MediaDetails L$4;
    public Object L$5;
    public Object result;
    public int label;
    public final MediaUploadRepository this$0;

    public PatientFileLoadContinuation(MediaUploadRepository mediaUploadRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaUploadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells sendMediaToConversation to continue from this frame.
        this.label |= Integer.MIN_VALUE;
        Object sendMediaToConversation = this.this$0.sendMediaToConversation(null, null, null, null, null, this);
        // Only the suspension marker is returned unwrapped; any finished value reaches the caller
        // wrapped in a Result.
        if (sendMediaToConversation == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sendMediaToConversation;
        }
        return new Result(sendMediaToConversation);
    }
}
