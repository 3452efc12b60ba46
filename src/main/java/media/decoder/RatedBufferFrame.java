/*
 * A BufferFrame that also carries the playback rate computed by DecoderTimer. DecoderTimer uses
 * this type to detect a frame that has already been timed.
 */
package media.decoder;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RatedBufferFrame extends BufferFrame {
    public final double playbackRate;

    public RatedBufferFrame(ByteBuffer buffer, long j, double d, Function1 release) {
        super(buffer, j, release);
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(release, "release");
        this.playbackRate = d;
    }
}
