/*
 * Holds the suspension state of getMediaPage and, on resumption, calls getMediaPage again with
 * itself as the continuation.
 */
package app.conversation;

import java.io.Serializable;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of MediaRemoteDataSource.getMediaPage. */
public final class GetMediaPageContinuation extends ContinuationImpl {
    public final MediaRemoteDataSource dataSource;
    public int label;
    public Object result;

    public GetMediaPageContinuation(MediaRemoteDataSource mediaRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = mediaRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption so getMediaPage, under the Kotlin coroutine convention,
        // reuses this object.
        this.label |= Integer.MIN_VALUE;
        // getMediaPage is typed Serializable, yet the suspended marker is still compared by
        // identity before any boxing into kotlin.Result.
        Serializable mediaPage = this.dataSource.getMediaPage(0, 0, null, null, null, this);
        return mediaPage == CoroutineSingletons.COROUTINE_SUSPENDED ? mediaPage : new Result(mediaPage);
    }
}
