package keychain;

/**
 * Source of the symmetric key and of fresh IVs for the app's encrypted storage.
 */
public interface KeyChain {
    /** A new random IV for one encryption. */
    byte[] generateIv();

    /** The stored key, created and persisted on first use. */
    byte[] getOrCreateKey();
}
