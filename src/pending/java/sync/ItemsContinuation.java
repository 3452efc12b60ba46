/*
 * Holds a delegate manager and a list that j never writes. j stores the resume value, marks state,
 * and calls MessageSyncManager.crashReport again with null and itself.
 */
package sync;

import java.util.List;

public final class ItemsContinuation extends ub.c_2 {
    public MessageSyncManager delegate;
    public List items;
    public Object result;
    public int state;
    public final MessageSyncManager outer;

    public ItemsContinuation(MessageSyncManager outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // The OR adds the sign bit and keeps the lower bits.
        this.state |= Integer.MIN_VALUE;
        return this.outer.crashReport(null, this);
    }
}
