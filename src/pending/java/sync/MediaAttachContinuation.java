/*
 * Resume frame for the static MediaUploadRepository.uploadMedia, which takes the repository as its
 * first argument. Besides the result and label it has slots typed for a MediaDetails, a String, a
 * Message, a Collection, further objects and two flags. Resuming re-enters uploadMedia with this
 * frame and hands the outcome back to the caller.
 */
package sync;

import java.util.Collection;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.ui.camera.MediaDetails;

public final class MediaAttachContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public MediaDetails L$2;
    public String L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Message L$8;
    public Collection L$9;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;
    public final MediaUploadRepository this$0;

    public MediaAttachContinuation(MediaUploadRepository mediaUploadRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaUploadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value the awaited step produced so that uploadMedia can read it on re-entry.
        this.result = obj;
        // The sign bit marks a resume so uploadMedia reuses this frame.
        this.label |= Integer.MIN_VALUE;
        Object uploadMedia = MediaUploadRepository.uploadMedia(this.this$0, false, null, null, null, this);
        // The suspension marker goes back unwrapped so the caller keeps waiting; any finished
        // value is boxed in a Result before it is returned.
        if (uploadMedia == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return uploadMedia;
        }
        return new Result(uploadMedia);
    }
}
