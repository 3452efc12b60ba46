/*
 * Gives each installation an identifier and creates a keystore AES key for fingerprint sign-in.
 * The identifier is a random UUID kept in the "crypto-prefs" file. It is read once in the
 * constructor and created lazily on the first hash. Callers receive a SHA-256 digest of its Base64
 * form, never the raw id. The constructor and the hashing rethrow any exception unchecked.
 */
package security;

import reporting.CrashReporter;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import kotlin.text.Charsets;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.UUID;

import nz.co.dravonia.app.infrastructure.utils.CrashlyticsLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InstallationIdProvider implements InstallationIdSource {

    @NotNull
    public final SharedPreferences prefs;

    @NotNull
    public final KeyStore keyStore;

    @NotNull
    public final CrashReporter crashReport;

    /**
     * Cached copy of the stored id. It is null when nothing is stored, until hashing first
     * generates one.
     */
    @Nullable
    public String installationId;

    public InstallationIdProvider(@NotNull Context context, @NotNull CrashReporter crashReport) {
        try {
            this.crashReport = crashReport;

            KeyStore.getInstance("AndroidKeyStore").load(null);
            KeyStore keyStore1 = KeyStore.getInstance("AndroidKeyStore");
            keyStore = keyStore1;

            SharedPreferences sharedPreferences = context.getSharedPreferences("crypto-prefs", 0);
            prefs = sharedPreferences;
            // Reads the id saved by an earlier run, so the installation keeps the same value
            // across launches.
            installationId = sharedPreferences.getString("settings-key-installation-id-10", null);

            // The keystore must be loaded before its entries are used. Passing null parameters
            // opens the AndroidKeyStore.
            keyStore.load(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates the fingerprint sign-in key in the Android keystore under a fixed alias, so each call
     * replaces the previous key with that alias. Ciphers using the key must use CBC with PKCS7
     * padding, the only mode and padding it allows.
     */
    @NotNull
    public final SecretKey generateAesKey() throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                "Celo.BioAuthentication.Alias.2",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build();
        keyGenerator.init(keyGenParameterSpec);
        return keyGenerator.generateKey();
    }

    @NotNull
    public final synchronized byte[] hashedInstallationId() {
        try {
            String currentId = installationId;
            if (currentId == null || currentId.length() == 0) {
                String uuid = UUID.randomUUID().toString();
                installationId = uuid;
                // commit writes synchronously, so the new id is on disk before the hash is
                // returned.
                prefs.edit().putString("settings-key-installation-id-10", installationId).commit();
                ((CrashlyticsLogger) crashReport).log2("generate new installation id");
            }
            String id = installationId;
            byte[] bytes = id.getBytes(Charsets.UTF_8);
            // Flag 2 is Base64.NO_WRAP, so no line break is added. The hash input is the UTF-8
            // bytes of this Base64 text, not the bytes of the id itself.
            String encodedId = Base64.encodeToString(bytes, 2);
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            Charset charset = StandardCharsets.UTF_8;
            byte[] encodedBytes = encodedId.getBytes(charset);
            byte[] digest = instance.digest(encodedBytes);
            String encodedDigest = Base64.encodeToString(digest, 2);
            // Encoding the digest and decoding it again gives back the same 32 bytes, the raw
            // SHA-256 output.
            byte[] decoded = Base64.decode(encodedDigest, 0);
            return decoded;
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
