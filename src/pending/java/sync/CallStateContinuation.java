/*
 * Resume state for MessageSyncManager.refreshState; j stores the resumed value, sets bit 31 of
 * label and calls refreshState again with null arguments and itself.
 */
package sync;

public final class CallStateContinuation extends ub.c_2 {
    public MessageSyncManager L$0;
    public int label;
    public Object result;
    public final MessageSyncManager this$0;

    public CallStateContinuation(MessageSyncManager messageSyncManager, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = messageSyncManager;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshState(null, null, this);
    }
}
