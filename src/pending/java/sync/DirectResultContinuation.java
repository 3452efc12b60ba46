/*
 * Resumes MessageSyncManager.activityFeedRepository by storing the value and calling the method
 * again with null and zero arguments plus itself. Its return is passed back without wrapping.
 */
package sync;

public final class DirectResultContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final MessageSyncManager outer;

    public DirectResultContinuation(MessageSyncManager outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // The OR sets the sign bit and keeps the lower bits.
        this.state |= Integer.MIN_VALUE;
        return this.outer.activityFeedRepository(null, null, null, 0, this);
    }
}
