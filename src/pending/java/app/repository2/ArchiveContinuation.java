/*
 * Resume frame for MediaApi.fetchMedia: on resume it calls fetchMedia again with itself and,
 * unless that call suspends again, wraps the returned value in a Result.
 */
package app.repository2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import app.result.Result;
import coroutine.context.Continuation;

public final class ArchiveContinuation extends ContinuationImpl {
    public final MediaApi owner;
    public Object result;
    public int label;

    public ArchiveContinuation(MediaApi mediaApi, Continuation continuation) {
        super(continuation);
        this.owner = mediaApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchMedia = this.owner.fetchMedia(null, this);
        // The suspension marker is returned unwrapped, so the caller can still see that the call
        // paused.
        if (fetchMedia == CoroutineState.COROUTINE_SUSPENDED) {
            return fetchMedia;
        }
        return new Result(fetchMedia);
    }
}
