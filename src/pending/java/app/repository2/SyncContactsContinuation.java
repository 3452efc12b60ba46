package app.repository2;

import java.util.Iterator;
import java.util.List;

// Suspend state of ContactRepositoryImpl.syncContacts.
public final class SyncContactsContinuation extends ub.c_2 {
    public Object argument;
    public Object result;
    public Iterator iterator;
    public int state;
    public List items;
    public final ContactRepositoryImpl owner;

    public SyncContactsContinuation(ContactRepositoryImpl owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        // The outcome is kept in argument. Iterator and items are left as they are when
        // syncContacts re-enters.
        this.argument = outcome;
        this.state |= Integer.MIN_VALUE;
        return owner.syncContacts(this);
    }
}
