/*
 * Holds an owner and a list next to the final outer MessageSyncManager. j stores the resume value,
 * marks state, and calls sendSignalRUpdate again with null and itself.
 */
package sync;

import java.util.List;

public final class ItemOwnerContinuation extends ub.c_2 {
    public MessageSyncManager owner;
    public List items;
    public Object result;
    public final MessageSyncManager outer;
    public int state;

    public ItemOwnerContinuation(MessageSyncManager outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // The sign bit is ORed in, so the lower bits are kept.
        this.state |= Integer.MIN_VALUE;
        return this.outer.sendSignalRUpdate(null, this);
    }
}
