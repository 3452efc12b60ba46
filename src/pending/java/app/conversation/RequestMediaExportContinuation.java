/*
 * Stores where requestMediaExport suspended and what it resumed with, and calls requestMediaExport
 * again with itself on resumption.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of MediaRemoteDataSource.requestMediaExport. */
public final class RequestMediaExportContinuation extends ContinuationImpl {
    public final MediaRemoteDataSource dataSource;
    public int label;
    public Object result;

    public RequestMediaExportContinuation(MediaRemoteDataSource mediaRemoteDataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = mediaRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this continuation as resumed, so requestMediaExport reuses it
        // under the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object requestMediaExport = this.dataSource.requestMediaExport(null, null, this);
        // The suspended marker is compared by identity and returned raw; every other result is
        // wrapped in kotlin.Result.
        return requestMediaExport == CoroutineSingletons.COROUTINE_SUSPENDED ? requestMediaExport : new Result(requestMediaExport);
    }
}
