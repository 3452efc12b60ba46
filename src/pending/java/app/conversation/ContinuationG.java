package app.conversation;

public final class ContinuationG extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public final MediaRemoteDataSource mediaRemoteDataSource;

    public ContinuationG(MediaRemoteDataSource mediaRemoteDataSource, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mediaRemoteDataSource = mediaRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume this re-enters updateMediaDetails with this frame. The suspended marker is
        // returned unwrapped and anything else is wrapped.
        Object mediaDetails = this.mediaRemoteDataSource.updateMediaDetails(null, null, this);
        return mediaDetails == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? mediaDetails : nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(mediaDetails);
    }
}
