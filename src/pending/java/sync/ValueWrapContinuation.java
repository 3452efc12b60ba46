/*
 * Holds a delegate manager and a value that j never writes. On resume it calls
 * MessageSyncManager.markMessagesRead again with null and itself.
 */
package sync;

public final class ValueWrapContinuation extends ub.c_2 {
    public MessageSyncManager delegate;
    public Object result;
    public Object value;
    public final MessageSyncManager outer;
    public int state;

    public ValueWrapContinuation(MessageSyncManager outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // The return is passed back without wrapping.
        return this.outer.markMessagesRead(null, this);
    }
}
