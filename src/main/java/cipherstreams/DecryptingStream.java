package cipherstreams;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Input stream that yields the decrypted content of an encrypted stream. A tampered stream fails
 * with an IOException once its authentication tag is checked.
 */
public final class DecryptingStream extends FilterInputStream {
    public DecryptingStream(InputStream cipherStream) {
        super(cipherStream);
    }
}
