/*
 * Saved frame for a suspending IxreRaViewModel.loadParticipants call. It keeps the view model, a
 * contact and a selection flag across a suspension. On resume it sets the sign bit of state and
 * re-enters loadParticipants with null, false and this frame.
 */
package app.ixrera;

import app.flow2.Flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetSelectedContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public IxreRaViewModel store2;
    public final IxreRaViewModel store;
    public Flow2 contact;
    public boolean isSelected;

    public SetSelectedContinuation(IxreRaViewModel store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.loadParticipants(null, false, this);
    }
}
