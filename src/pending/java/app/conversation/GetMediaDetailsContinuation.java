/*
 * Keeps where getMediaDetails suspended and its resume value, and re-enters getMediaDetails with
 * itself on resumption.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of MediaRemoteDataSource.getMediaDetails. */
public final class GetMediaDetailsContinuation extends ContinuationImpl {
    public final MediaRemoteDataSource dataSource;
    public int label;
    public Object result;

    public GetMediaDetailsContinuation(MediaRemoteDataSource mediaRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = mediaRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed so that, under the Kotlin coroutine
        // convention, getMediaDetails reuses it.
        this.label |= Integer.MIN_VALUE;
        Object mediaDetails = this.dataSource.getMediaDetails(null, this);
        // The caller gets either the raw suspended marker or the completed value wrapped in
        // kotlin.Result.
        return mediaDetails == CoroutineSingletons.COROUTINE_SUSPENDED ? mediaDetails : new Result(mediaDetails);
    }
}
