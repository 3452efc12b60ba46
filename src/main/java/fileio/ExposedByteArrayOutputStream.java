/*
 * Extends ByteArrayOutputStream to give direct access to its internal byte buffer without copying
 * it.
 */
package fileio;

import app.ui.conversation.ConversationScreensKt;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    /**
     * Returns the live backing array itself. It may be longer than the data written, so only the
     * first size() bytes are valid.
     */
    public final byte[] getBuf() {
        byte[] buffer = this.buf;
        ConversationScreensKt.requireNotNullConcat(buffer, "buf");
        return buffer;
    }

    public ExposedByteArrayOutputStream(int size) {
        super(size);
    }
}
