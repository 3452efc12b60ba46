/*
 * Retimes decoded frames for one playback track. Each BufferFrame's timestamp is passed through
 * the TimeAdjuster, and the frame is rewrapped as a RatedBufferFrame that carries the adjusted
 * time and a rate. The instance remembers the previous original and adjusted timestamps, so every
 * frame of a stream must go through the same instance in order. Final states pass through
 * unchanged.
 */
package media.decoder;

import pipeline.FinalState;
import pipeline.ResultState;
import pipeline.StateHolder;
import pipeline.StateModifier;
import playback.PlaybackTrack;
import app.time.TimeAdjuster;

import kotlin.jvm.internal.Intrinsics;

public final class DecoderTimer extends StateModifier {
    public final PlaybackTrack track;
    public final TimeAdjuster interpolator;

    /**
     * Set together with lastTimeUs after every frame, so the two fields are either both null
     * (before the first frame) or both set.
     */
    public Long lastAdjustedTimeUs;

    public Long lastTimeUs;

    public DecoderTimer(PlaybackTrack playbackTrack, TimeAdjuster timeAdjuster) {
        super(1);
        Intrinsics.checkNotNullParameter(playbackTrack, "track");
        Intrinsics.checkNotNullParameter(timeAdjuster, "interpolator");
        this.track = playbackTrack;
        this.interpolator = timeAdjuster;
    }

    @Override // pipeline.StateModifier
    public final ResultState apply(StateHolder stateHolder, boolean flag) {
        Intrinsics.checkNotNullParameter(stateHolder, "state");
        // Final states carry no frame, so they are returned untouched and the stored times are
        // left unchanged.
        if (stateHolder instanceof FinalState) {
            return stateHolder;
        }
        Object obj = stateHolder.value;
        // A RatedBufferFrame has already been timed; timing it again would adjust an already
        // adjusted timestamp, so this throws IllegalArgumentException.
        if (obj instanceof RatedBufferFrame) {
            throw new IllegalArgumentException("Can't apply DecoderTimer twice.".toString());
        }
        // Any value that is neither a RatedBufferFrame nor a BufferFrame fails this cast with
        // ClassCastException.
        BufferFrame bufferFrame = (BufferFrame) obj;
        long timeUs = bufferFrame.timeUs;
        long adjust = this.interpolator.adjust(this.track, timeUs);
        Long lastAdjusted = this.lastAdjustedTimeUs;
        double rate;
        // The first frame has no predecessor, so its rate defaults to 1.0.
        if (lastAdjusted == null) {
            rate = 1.0;
        } else {
            // Example: previous times 1000 and 2000 (original and adjusted), current times 2000
            // and 2500, giving a rate of 500 / 1000 = 0.5. Two frames with the same original time
            // divide by zero in double arithmetic, which gives Infinity or NaN rather than an
            // exception.
            long elapsed = adjust - lastAdjusted;
            Long lastTime = this.lastTimeUs;
            Intrinsics.checkNotNull(lastTime);
            // adjusted time elapsed per unit of original time
            rate = (double) elapsed / (timeUs - lastTime);
        }
        this.lastAdjustedTimeUs = adjust;
        this.lastTimeUs = timeUs;
        // The adjusted time replaces the original timestamp, and the buffer and release callback
        // are carried over unchanged.
        return new StateHolder(new RatedBufferFrame(bufferFrame.buffer, adjust, rate, bufferFrame.release));
    }
}
