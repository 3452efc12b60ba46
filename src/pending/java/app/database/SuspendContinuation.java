/*
 * Holds the state of a suspended MessageStore.insertMessageWithStatusList call. j records the
 * value it is resumed with, marks state, and calls that method again with this object so the call
 * can continue.
 */
package app.database;

import java.util.List;

public final class SuspendContinuation extends ub.c_2 {
    public MessageStore helper;
    public List ids;
    public final MessageStore outer;
    public int state;
    public Object result;

    public SuspendContinuation(final MessageStore outer, final sb.e_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object j(final Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption of the suspended function
        state |= Integer.MIN_VALUE;
        return MessageStore.insertMessageWithStatusList(this.outer, null, this);
    }
}
