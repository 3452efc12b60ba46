/*
 * Holds an owner, a name, a flag, a Cloneable value and an index, none of which j writes. j stores
 * the resume value, marks state, and calls networkStatusRepository again.
 */
package sync;

public final class OwnedNameContinuation extends ub.c_2 {
    public MessageSyncManager owner;
    public String name;
    public boolean flag;
    public Cloneable value;
    public int index;
    public Object result;
    public int state;
    public final MessageSyncManager outer;

    public OwnedNameContinuation(MessageSyncManager outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // This continuation is passed as the second argument, not the last.
        return this.outer.networkStatusRepository(null, this, null, false);
    }
}
