package app.mediapreview;

import continuations.Resumable;
import coroutines.ContinuationFrame;

/**
 * State frame for MediaDownloader.saveMedia. L$0 and L$1 hold values kept across a suspension, and
 * label records the resume point.
 */
public final class ResumeContinuation extends ContinuationFrame {
    public MediaDownloader L$0;
    public String L$1;
    public int label;
    public Object result;
    public final MediaDownloader this$0;

    public ResumeContinuation(MediaDownloader mediaDownloader, Resumable continuation) {
        super(continuation);
        this.this$0 = mediaDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering saveMedia with this frame. The first
        // argument is null because the frame carries the state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveMedia(null, this);
    }
}
