package cipher;

/**
 * Strength of the AES-GCM key kept by EncryptionKeyStore: the key length and the IV length, in
 * bytes. KEY_128 keeps its key in the "crypto" preferences, any other strength in "crypto.NAME".
 */
public enum KeyStrength {
    KEY_128(16, 12),
    KEY_256(32, 12);

    public final int keyLength;
    public final int ivLength;

    KeyStrength(int keyLength, int ivLength) {
        this.keyLength = keyLength;
        this.ivLength = ivLength;
    }
}
