/*
 * Resume frame for MediaUploadRepository.onUploadMediaSuccess, with slots typed for strings, a
 * MediaModel, a List, a MediaDetails and a flag. Resuming re-enters that method with this frame.
 */
package sync;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.ui.camera.MediaDetails;

public final class MediaDetailsLoadContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public String L$2;
    public MediaModel L$3;
    public String L$4;
    public List L$5;
    public MediaDetails L$6;
    public String L$7;
    public boolean Z$0;
    public Object result;
    public int label;
    public final MediaUploadRepository this$0;

    public MediaDetailsLoadContinuation(MediaUploadRepository mediaUploadRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaUploadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells onUploadMediaSuccess this is a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        // The method's return value, whether it is the suspension marker or a finished value, is
        // passed through unwrapped.
        return this.this$0.onUploadMediaSuccess(null, false, null, null, null, null, null, this);
    }
}
