/*
 * Resume frame for MediaApi.exportMedia: on resume it calls exportMedia with two nulls and itself,
 * then wraps any finished value in a Result.
 */
package app.repository2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import app.result.Result;
import coroutine.context.Continuation;

public final class DeleteContinuation2 extends ContinuationImpl {
    public final MediaApi owner;
    public Object result;
    public int label;

    public DeleteContinuation2(MediaApi mediaApi, Continuation continuation) {
        super(continuation);
        this.owner = mediaApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object exportMedia = this.owner.exportMedia(null, null, this);
        // A repeated suspension returns the marker itself rather than a Result around it.
        if (exportMedia == CoroutineState.COROUTINE_SUSPENDED) {
            return exportMedia;
        }
        return new Result(exportMedia);
    }
}
