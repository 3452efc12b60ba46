/*
 * Resume point for ListFetcher.fetch: invokeSuspend stores the resumed value in result, sets the
 * top bit of labelState and calls fetch again with this continuation.
 */
package nz.co.dravonia.app.infrastructure.utils;

import app.coroutines.internal.ContinuationImpl;
import coroutine.Continuation;

public final class ListFetcherContinuation extends ContinuationImpl {
    public final ListFetcher outer;
    public Object result;
    public int labelState;

    public ListFetcherContinuation(ListFetcher listFetcher, Continuation continuation) {
        super(continuation);
        this.outer = listFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.outer.fetch(null, this);
    }
}
