package cipherstreams;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that encrypts what is written to it; closing it writes the authentication tag and
 * closes the underlying stream.
 */
public final class EncryptingStream extends FilterOutputStream {
    public EncryptingStream(OutputStream cipherStream) {
        super(cipherStream);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
    }
}
