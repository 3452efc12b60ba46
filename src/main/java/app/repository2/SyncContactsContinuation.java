/*
 * Keeps syncContacts' state across suspensions; invokeSuspend stores the resumed value in argument
 * and re-enters syncContacts on owner with this object.
 */
package app.repository2;

import java.util.Iterator;
import java.util.List;

// Suspend state of ContactRepositoryImpl.syncContacts.
public final class SyncContactsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object argument;
    public Object result;
    /**
     * iterator, items and result are never assigned by this class.
     */
    public Iterator iterator;
    public int state;
    public List items;
    public final ContactRepositoryImpl owner;

    public SyncContactsContinuation(ContactRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.argument = outcome;
        this.state |= Integer.MIN_VALUE;
        return owner.syncContacts(this);
    }
}
