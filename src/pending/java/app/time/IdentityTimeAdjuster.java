package app.time;

import connection.ConnectionActionListener;

/**
 * Returns basis unchanged and never reads point.
 */
public final class IdentityTimeAdjuster implements TimeAdjuster {
    @Override
    public final long adjust(ConnectionActionListener point, long basis) {
        return basis;
    }
}
