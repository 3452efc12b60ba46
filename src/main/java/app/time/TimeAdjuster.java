/*
 * Computes an adjusted time value from a playback track and a base value.
 */
package app.time;

import playback.PlaybackTrack;

public interface TimeAdjuster {
    long adjust(PlaybackTrack point, long basis);
}
