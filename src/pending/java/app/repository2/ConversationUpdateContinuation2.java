/*
 * Resume frame for MediaApi.uploadMediaChunk: on resume it calls uploadMediaChunk with 0, 0, three
 * nulls and itself. Any finished value is wrapped in a Result.
 */
package app.repository2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import app.result.Result;
import coroutine.context.Continuation;

public final class ConversationUpdateContinuation2 extends ContinuationImpl {
    public final MediaApi owner;
    public Object result;
    public int label;

    public ConversationUpdateContinuation2(MediaApi mediaApi, Continuation continuation) {
        super(continuation);
        this.owner = mediaApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object uploadMediaChunk = this.owner.uploadMediaChunk(0, 0, null, null, null, this);
        // If the call suspends again, the marker is passed up unwrapped so the caller knows it
        // paused.
        if (uploadMediaChunk == CoroutineState.COROUTINE_SUSPENDED) {
            return uploadMediaChunk;
        }
        return new Result(uploadMediaChunk);
    }
}
