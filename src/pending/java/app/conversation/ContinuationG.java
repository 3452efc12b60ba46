/*
 * Continuation for MediaRemoteDataSource.updateMediaDetails. j stores the resume value in result,
 * sets label's sign bit and calls updateMediaDetails(null, null, this). The suspend marker passes
 * straight back; anything else is returned inside a new ob.f_2.
 */
package app.conversation;

public final class ContinuationG extends ub.c_2 {

    public Object result;
    public int label;

    public final MediaRemoteDataSource mediaRemoteDataSource;

    public ContinuationG(MediaRemoteDataSource mediaRemoteDataSource, sb.e_2 continuation) {
        super(continuation);
        this.mediaRemoteDataSource = mediaRemoteDataSource;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object mediaDetails = this.mediaRemoteDataSource.updateMediaDetails(null, null, this);
        return mediaDetails == tb.a_2.COROUTINE_SUSPENDED ? mediaDetails : new ob.f_2(mediaDetails);
    }
}
