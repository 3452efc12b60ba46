/*
 * Continuation that observeWorkState resumes through. invokeSuspend stores the result, sets the
 * sign bit of label and calls observeWorkState again with this instance.
 */
package app.storage;

import coroutine.context.Continuation;
import app.coroutines.internal.ContinuationImpl;

public final class LaunchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalStoragePurger owner;

    public LaunchContinuation(LocalStoragePurger localStoragePurger, Continuation continuation) {
        super(continuation);
        this.owner = localStoragePurger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume, which lets observeWorkState tell it apart from a
        // new caller's continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.observeWorkState(this);
    }
}
