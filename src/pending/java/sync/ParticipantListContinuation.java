/*
 * Resume state for MessageSyncManager.loadParticipants, with slots for the manager, an EventType
 * and a list.
 */
package sync;

import app.data.EventType;

import java.util.List;

public final class ParticipantListContinuation extends ub.c_2 {
    public MessageSyncManager L$0;
    public EventType L$1;
    public List L$2;
    public int label;
    public Object result;
    public final MessageSyncManager this$0;

    public ParticipantListContinuation(MessageSyncManager messageSyncManager, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = messageSyncManager;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Sets bit 31 while keeping the low bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadParticipants(null, null, null, this);
    }
}
