package cryptolib;

/**
 * The crypto implementation StreamCipher runs on. ensureLoaded throws when it cannot be used, so
 * nothing is written or read unencrypted.
 */
public interface CryptoLibHandle {
    void ensureLoaded();
}
