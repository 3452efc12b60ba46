/*
 * Saves the suspension state of getExportServices on the media data source and re-enters that
 * method with itself when resumed.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of MediaRemoteDataSource.getExportServices. */
public final class GetExportServicesContinuation extends ContinuationImpl {
    public final MediaRemoteDataSource dataSource;
    public int label;
    public Object result;

    public GetExportServicesContinuation(MediaRemoteDataSource mediaRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = mediaRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption, so getExportServices can reuse this object
        // under the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object exportServices = this.dataSource.getExportServices(null, null, this);
        // The identity check keeps the suspended marker unwrapped; every other result is boxed in
        // kotlin.Result before it is returned.
        return exportServices == CoroutineSingletons.COROUTINE_SUSPENDED ? exportServices : new Result(exportServices);
    }
}
