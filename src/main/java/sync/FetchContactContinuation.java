/*
 * Suspension frame for ContactFetcher.fetchContact: it stores the resumed value and re-enters
 * fetchContact with itself.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContactContinuation extends ContinuationImpl {
    public Object value;
    public Object result;
    public int state;
    public final ContactFetcher outer;

    public FetchContactContinuation(ContactFetcher outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is added and the low bits kept, so state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.outer.fetchContact(null, this);
    }
}
