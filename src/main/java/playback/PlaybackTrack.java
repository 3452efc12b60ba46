package playback;

/**
 * The kind of media track a frame belongs to; DecoderTimer passes it to its TimeAdjuster.
 */
public enum PlaybackTrack {
    AUDIO,
    VIDEO
}
