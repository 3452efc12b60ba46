/*
 * Keeps a suspended buildContactItem call of IxreRaViewModel2 alive between pauses: its fields
 * carry the call's progress and values, and invokeSuspend stores the resumed value, sets the top
 * bit of state and re-enters buildContactItem with this object.
 */
package app.ixrera;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.Contact;

public final class BuildContactItemContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public IxreRaViewModel2 store2;
    public final IxreRaViewModel2 store;
    public Contact contact;
    public String name;
    public boolean isVerified;
    public boolean isSelected;

    public BuildContactItemContinuation(IxreRaViewModel2 store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.buildContactItem(null, false, null, this);
    }
}
