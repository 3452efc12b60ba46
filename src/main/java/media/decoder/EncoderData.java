/*
 * A value object for encoder output: an id, a timestamp in microseconds and a buffer that may be
 * null. EMPTY gives a shared sentinel with no buffer.
 */
package media.decoder;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class EncoderData {
    /**
     * Sentinel with id 0, time 0 and a null buffer; it is equal to any other instance built with
     * those same three values.
     */
    public static final EncoderData EMPTY = new EncoderData(0, 0L, null);
    public final ByteBuffer buffer;

    public final long timeUs;
    public final int id;

    public EncoderData(int id, long timeUs, ByteBuffer buffer) {
        this.buffer = buffer;
        this.id = id;
        this.timeUs = timeUs;
    }

    /**
     * ByteBuffer.equals compares the remaining bytes, not the buffer's identity, so two separate
     * buffers with the same remaining content count as equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EncoderData) {
                EncoderData encoderData = (EncoderData) obj;
                if (!Intrinsics.areEqual(this.buffer, encoderData.buffer) || this.id != encoderData.id || this.timeUs != encoderData.timeUs) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i;
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer != null) {
            i = byteBuffer.hashCode();
        } else {
            i = 0;
        }
        int result = ((i * 31) + this.id) * 31;
        long j = this.timeUs;
        return result + ((int) (j ^ (j >>> 32)));
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder r = new StringBuilder("EncoderData(buffer=");
        r.append(this.buffer);
        r.append(", id=");
        r.append(this.id);
        r.append(", timeUs=");
        return r.append(this.timeUs).append(")").toString();
    }
}
