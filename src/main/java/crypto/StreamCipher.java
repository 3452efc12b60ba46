/*
 * Both directions first make sure the crypto library is usable, then build the cipher through
 * newCipher. newCipher takes the key from the KeyChain, rejects a key whose length differs from
 * the key strength and adds the file name as associated data. encrypt writes the clear header
 * before wrapping the output, and decrypt checks that header in the same order before wrapping the
 * input.
 */
package crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cipher.KeyStrength;
import cipherstreams.DecryptingStream;
import cipherstreams.EncryptingStream;
import cryptolib.CryptoLibHandle;
import keychain.KeyChain;

/**
 * Encrypts and decrypts file streams with AES-GCM, using the key and IVs of a KeyChain. An
 * encrypted stream starts with a format version byte, the key strength's ordinal and the IV; the
 * CipherParams' file name is authenticated along with the content.
 */
public final class StreamCipher {
    /**
     * Written as the first header byte; decrypt rejects any other value, including the -1 that
     * read returns on an empty stream.
     */
    private static final byte FORMAT_VERSION = 1;
    private static final int TAG_LENGTH_BITS = 128;
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    public final KeyChain keyChain;
    public final CryptoLibHandle library;
    public final KeyStrength keyStrength;

    public StreamCipher(KeyChain keyChain, CryptoLibHandle library, KeyStrength keyStrength) {
        this.keyChain = keyChain;
        this.library = library;
        this.keyStrength = keyStrength;
    }

    public EncryptingStream encrypt(OutputStream output, CipherParams params) throws IOException {
        library.ensureLoaded();
        byte[] iv = keyChain.generateIv();
        // The cipher is built before any header byte is written, so a key or cipher setup failure
        // leaves the output untouched.
        Cipher cipher = newCipher(Cipher.ENCRYPT_MODE, iv, params);
        output.write(FORMAT_VERSION);
        // write(int) keeps only the low byte, and that byte is what decrypt compares with the
        // ordinal.
        output.write(keyStrength.ordinal());
        output.write(iv);
        return new EncryptingStream(new CipherOutputStream(output, cipher));
    }

    public DecryptingStream decrypt(InputStream input, CipherParams params) throws IOException {
        library.ensureLoaded();
        int version = input.read();
        int strength = input.read();
        if (version != FORMAT_VERSION) {
            throw new IOException("Unknown encrypted file format version " + version);
        }
        if (strength != keyStrength.ordinal()) {
            throw new IOException("File was encrypted with another key strength");
        }
        // The IV length comes from the key strength, so generateIv must return exactly ivLength
        // bytes for this header to read back correctly.
        byte[] iv = new byte[keyStrength.ivLength];
        int read = 0;
        // read may return fewer bytes than asked, so this loops until the IV buffer is full.
        while (read < iv.length) {
            int n = input.read(iv, read, iv.length - read);
            if (n < 0) {
                throw new IOException("Encrypted file ends inside its header");
            }
            read += n;
        }
        Cipher cipher = newCipher(Cipher.DECRYPT_MODE, iv, params);
        return new DecryptingStream(new CipherInputStream(input, cipher));
    }

    private Cipher newCipher(int mode, byte[] iv, CipherParams params) throws IOException {
        byte[] key = keyChain.getOrCreateKey();
        if (key.length != keyStrength.keyLength) {
            throw new IOException("Stored key does not match the key strength");
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_LENGTH_BITS, iv));
            // A null name adds no associated data, so decrypting then needs a null name too; any
            // difference in the name bytes fails the GCM tag check.
            if (params.fileName != null) {
                cipher.updateAAD(params.fileName);
            }
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot set up the file cipher", e);
        }
    }
}
