/*
 * Stores where fetchPage suspended and what it was resumed with, then re-enters fetchPage with
 * itself.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of UriPageRestService.fetchPage. */
public final class FetchPageContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UriPageRestService service;

    public FetchPageContinuation(UriPageRestService uriPageRestService, Continuation continuation) {
        super(continuation);
        this.service = uriPageRestService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this as a resumption, which the Kotlin coroutine convention uses to
        // reuse the continuation.
        this.label |= Integer.MIN_VALUE;
        Object fetchPage = this.service.fetchPage(null, this);
        // The caller sees the suspended marker unchanged, or any completed value inside a
        // kotlin.Result.
        return fetchPage == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchPage : new Result(fetchPage);
    }
}
