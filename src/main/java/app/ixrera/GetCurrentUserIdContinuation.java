/*
 * Holds a suspended getCurrentUserId call of IxreRaViewModel: invokeSuspend records the resumed
 * value, sets the top bit of state to mark a resumption and re-enters getCurrentUserId with this
 * object.
 */
package app.ixrera;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetCurrentUserIdContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final IxreRaViewModel store;

    public GetCurrentUserIdContinuation(IxreRaViewModel store2, Continuation continuation) {
        super(continuation);
        this.store = store2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.getCurrentUserId(this);
    }
}
