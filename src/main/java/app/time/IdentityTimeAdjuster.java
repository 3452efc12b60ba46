/*
 * Time adjuster that returns the base value unchanged and ignores the track.
 */
package app.time;

import playback.PlaybackTrack;

public final class IdentityTimeAdjuster implements TimeAdjuster {
    @Override
    public final long adjust(PlaybackTrack point, long basis) {
        return basis;
    }
}
