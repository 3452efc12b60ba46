/*
 * Resume frame for MediaApi.deleteMedia: on resume it calls deleteMedia with two null arguments
 * and itself, then wraps any finished value in a Result.
 */
package app.repository2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import app.result.Result;
import coroutine.context.Continuation;

public final class ConversationArchiveContinuation3 extends ContinuationImpl {
    public final MediaApi owner;
    public Object result;
    public int label;

    public ConversationArchiveContinuation3(MediaApi mediaApi, Continuation continuation) {
        super(continuation);
        this.owner = mediaApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object deleteMedia = this.owner.deleteMedia(null, null, this);
        // A call that suspends again hands back the marker as is; wrapping it would hide the pause
        // from the caller.
        if (deleteMedia == CoroutineState.COROUTINE_SUSPENDED) {
            return deleteMedia;
        }
        return new Result(deleteMedia);
    }
}
