package app.auth.session;

/**
 * Holds the state for resuming UserStatusTracker.loadLimits after a suspension.
 */
public final class DeviceSyncContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final UserStatusTracker userStatusTracker;

    public DeviceSyncContinuation(UserStatusTracker userStatusTracker, sb.e_2 continuation) {
        this.userStatusTracker = userStatusTracker;
        super(continuation);
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // The sign bit marks a resume, so loadLimits reuses this object.
        this.label |= Integer.MIN_VALUE;
        return this.userStatusTracker.loadLimits(this);
    }
}
