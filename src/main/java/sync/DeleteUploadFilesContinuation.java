/*
 * Suspension frame for MediaUploadRepository.deleteUploadFiles, which takes no argument but the
 * frame, so resuming it just hands this frame back to deleteUploadFiles.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteUploadFilesContinuation extends ContinuationImpl {
    public MediaUploadRepository L$0;
    public Object result;
    public int label;
    public final MediaUploadRepository this$0;

    public DeleteUploadFilesContinuation(MediaUploadRepository mediaUploadRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaUploadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit leaves the low bits intact: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteUploadFiles(this);
    }
}
