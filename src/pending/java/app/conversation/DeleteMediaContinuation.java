/*
 * Saves the suspension state of deleteMedia and, when resumed, re-enters deleteMedia with itself
 * as the continuation.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of MediaRemoteDataSource.deleteMedia. */
public final class DeleteMediaContinuation extends ContinuationImpl {
    public final MediaRemoteDataSource dataSource;
    public int label;
    public Object result;

    public DeleteMediaContinuation(MediaRemoteDataSource mediaRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = mediaRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as resumed, so deleteMedia, under the Kotlin coroutine
        // convention, reuses it.
        this.label |= Integer.MIN_VALUE;
        Object deleteMedia = this.dataSource.deleteMedia(null, this);
        // The suspended marker goes back unchanged so the caller keeps waiting; any other value is
        // boxed in a kotlin.Result first.
        return deleteMedia == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteMedia : new Result(deleteMedia);
    }
}
