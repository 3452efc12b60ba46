/*
 * Saved frame for a suspending IxreRaViewModel.toParticipantItem call. It keeps the view model, a
 * suggested contact and a selection flag across a suspension. On resume it sets the sign bit of
 * state and re-enters toParticipantItem with a null second argument and this frame.
 */
package app.ixrera;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.SuggestedContact;

public final class SuggestedContactContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public IxreRaViewModel store2;
    public final IxreRaViewModel store;
    public SuggestedContact suggestedContact;
    public boolean isSelected;

    public SuggestedContactContinuation(IxreRaViewModel store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return IxreRaViewModel.toParticipantItem(this.store, null, this);
    }
}
