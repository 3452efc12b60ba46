package crypto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * What an encrypted file is bound to: its name bytes are authenticated with the content, so a file
 * renamed or swapped for another does not decrypt.
 */
public final class CipherParams {
    /** Charset of the name bytes. */
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public byte[] fileName;
}
