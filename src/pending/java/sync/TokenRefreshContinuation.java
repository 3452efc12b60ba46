/*
 * Resume state for MessageSyncManager.updateReadStatus, with slots for the manager, a ReadStatus
 * and a String.
 */
package sync;

import app.model.state.ReadStatus;

public final class TokenRefreshContinuation extends ub.c_2 {
    public MessageSyncManager L$0;
    public ReadStatus L$1;
    public String L$2;
    public int label;
    public Object result;
    public final MessageSyncManager this$0;

    public TokenRefreshContinuation(MessageSyncManager messageSyncManager, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = messageSyncManager;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Sets bit 31 and keeps the low bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateReadStatus(null, null, null, null, this);
    }
}
