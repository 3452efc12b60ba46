/*
 * Holds one media buffer with its timestamp in microseconds and a release callback. The buffer and
 * the callback must not be null. RatedBufferFrame extends it.
 */
package media.decoder;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public class BufferFrame {
    public final ByteBuffer buffer;
    public final Function1 release;
    public final long timeUs;

    public BufferFrame(ByteBuffer buffer, long timeUs, Function1 release) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(release, "release");
        this.buffer = buffer;
        this.timeUs = timeUs;
        this.release = release;
    }
}
