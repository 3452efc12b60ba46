/*
 * Holds a name and a PatientFileListener request, which j leaves untouched. On resume it stores
 * the value, marks state, and calls MessageSyncManager.conversationRepository again with null and
 * itself.
 */
package sync;

import app.repository2.PatientFileListener;

public final class NamedRequestContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public String name;
    public PatientFileListener request;
    public final MessageSyncManager outer;

    public NamedRequestContinuation(MessageSyncManager outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // The OR adds only the sign bit.
        this.state |= Integer.MIN_VALUE;
        return this.outer.conversationRepository(null, this);
    }
}
