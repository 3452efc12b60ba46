/*
 * Resume state for MessageSyncManager.syncMessages, with slots for the manager, two lists, two
 * EventType values and a PatientFileListener.
 */
package sync;

import app.data.EventType;
import app.repository2.PatientFileListener;

import java.util.List;

public final class MessageSyncContinuation extends ub.c_2 {
    public MessageSyncManager L$0;
    public List L$1;
    public EventType L$2;
    public PatientFileListener L$3;
    public List L$4;
    public EventType L$5;
    public int label;
    public Object result;
    public final MessageSyncManager this$0;

    public MessageSyncContinuation(MessageSyncManager messageSyncManager, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = messageSyncManager;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // ORing Integer.MIN_VALUE sets bit 31 only, so label 3 becomes -2147483645 and the low
        // bits stay readable.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncMessages(null, null, null, this);
    }
}
