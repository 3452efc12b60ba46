package options;

import javax.crypto.Cipher;

import cryptolib.CryptoLibHandle;

/**
 * The platform crypto that StreamCipher runs on (MultiRoleAdapter kind 0 makes one). enabled says
 * whether it may be used at all; the first ensureLoaded checks that the platform offers AES-GCM and
 * remembers the outcome: flag is set once checked, label holds the failure, if any.
 */
public final class Options implements CryptoLibHandle {
    private static Options shared;

    public boolean enabled;
    public boolean flag;
    public String label;

    /**
     * The process's one instance, as MultiRoleAdapter kind 0 sets it up (enabled, not yet checked):
     * created on first use under the class lock; the file provider and the image cache share it.
     */
    public static synchronized Options shared() {
        if (shared == null) {
            shared = new Options();
            shared.enabled = true;
        }
        return shared;
    }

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
