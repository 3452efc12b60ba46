/*
 * A static initializer that runs once, when the class loads. It logs the names of the installed
 * security providers, then obtains an RSA/ECB/PKCS1Padding cipher. Below API 28 it first tries the
 * AndroidKeyStoreBCWorkaround provider, falls back to the default provider and logs which one was
 * chosen. From API 28 up it asks the default provider directly. Any checked exception is rethrown
 * unchecked, so a failure surfaces as an error while loading the class.
 */
package security;

import logging.AppLogger;
import timber.log.Timber;

import android.os.Build;

import java.security.Provider;
import java.security.Security;

import javax.crypto.Cipher;

public abstract class CipherSetup {

    private static final String KEYSTORE_PROVIDER_BC_WORKAROUND_NAME = "AndroidKeyStoreBCWorkaround";

    public static final int status;

    static {
        try {
            status = 0;

            Cipher cipher = null;

            // Failures while listing providers are ignored
            try {
                Provider[] providers = Security.getProviders();
                int count = providers.length;

                for (int i = 0; i < count; ++i) {
                    Provider provider = providers[i];
                    // Provider entries are null-checked before their names are read. A failure
                    // while listing only skips the logging.
                    AppLogger.logger.debug("We have provider: " + (provider != null ? provider.getName() : null));
                }
            } catch (Exception ignored) {
            }
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < 28 /*Build.VERSION_CODES.P*/) {
                try {
                    // Security.getProvider returns null when the provider is not installed, and
                    // Cipher.getInstance rejects a null provider with an exception that the catch
                    // below logs.
                    Cipher cipherBC = Cipher.getInstance("RSA/ECB/PKCS1Padding", Security.getProvider(KEYSTORE_PROVIDER_BC_WORKAROUND_NAME));
                    cipher = cipherBC;
                }
                catch (Exception e) {
                    Timber.Forest log = Timber.Forest;
                    StringBuilder stringBuilder = new StringBuilder()
                            .append("getCipher(provider) Exception occurred while trying to get cipher with provider:")
                            .append(KEYSTORE_PROVIDER_BC_WORKAROUND_NAME);
                    log.e(e, stringBuilder.toString());
                }

                // Reached when the workaround provider is missing or could not supply the
                // transformation.
                if (cipher == null) {
                    cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    Timber.Forest log = Timber.Forest;
                    String providerName = null;
                    if (cipher != null) {
                        Provider provider = cipher.getProvider();
                        if (provider != null) {
                            providerName = provider.getName();
                        }
                    }
                    log.i("getCipher() returning cipher with provider " + providerName);
                }
            } else {
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
