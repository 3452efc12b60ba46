package options;

import javax.crypto.Cipher;

import cryptolib.CryptoLibHandle;

/**
 * The platform crypto that StreamCipher runs on (MultiRoleAdapter kind 0 makes one). enabled says
 * whether it may be used at all; the first ensureLoaded checks that the platform offers AES-GCM and
 * remembers the outcome: flag is set once checked, label holds the failure, if any.
 */
public final class Options implements CryptoLibHandle {
    public boolean enabled;
    public boolean flag;
    public String label;

    @Override
    public synchronized void ensureLoaded() {
        if (!enabled) {
            throw new IllegalStateException("Crypto library is disabled");
        }
        if (!flag) {
            try {
                Cipher.getInstance("AES/GCM/NoPadding");
            } catch (Exception e) {
                label = e.toString();
            }
            flag = true;
        }
        if (label != null) {
            throw new IllegalStateException("Crypto library is unavailable: " + label);
        }
    }
}
