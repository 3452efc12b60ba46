package app.time;

import connection.ConnectionActionListener;

/**
 * Maps a basis value, with point as context, to an adjusted value.
 */
public interface TimeAdjuster {
    long adjust(ConnectionActionListener point, long basis);
}
