/*
 * Continuation that resumes MediaDownloader.saveMedia, with the fields L$0, L$1 and label
 * available for storing state across suspensions.
 */
package app.mediapreview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public MediaDownloader L$0;
    public String L$1;
    public int label;
    public Object result;
    public final MediaDownloader this$0;

    public ResumeContinuation(MediaDownloader mediaDownloader, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption while keeping label's lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveMedia(null, this);
    }
}
