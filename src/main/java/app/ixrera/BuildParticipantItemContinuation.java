/*
 * Keeps a suspended buildParticipantItem call of IxreRaViewModel alive between pauses: its fields
 * carry the call's progress and values, and invokeSuspend stores the resumed value, sets the top
 * bit of state and re-enters buildParticipantItem with this object.
 */
package app.ixrera;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.Contact;

public final class BuildParticipantItemContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public IxreRaViewModel store2;
    public final IxreRaViewModel store;
    public Contact contact;
    public String name;
    public boolean isVerified;
    public boolean isSelected;

    public BuildParticipantItemContinuation(IxreRaViewModel store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.buildParticipantItem(null, false, null, this);
    }
}
