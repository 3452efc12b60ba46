package id;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

import cipher.KeyStrength;
import cipherstreams.EncryptingStream;
import crypto.CipherParams;
import crypto.StreamCipher;
import keychain.KeyChain;
import security.InstallationIdProvider;
import security.InstallationIdSource;

/**
 * Glide's encoder of downloaded image data (InputStream) into its disk cache: the file is written
 * encrypted, AES-GCM (StreamCipher over the process's crypto library) under this installation's
 * hashed id. InstallationIdDecoder reads it back.
 */
public final class InstallationIdLoaderFactory implements Encoder<InputStream> {
    private static final String TAG = "InstallationIdEncoder";

    public final InstallationIdSource idSource;

    public InstallationIdLoaderFactory(InstallationIdSource idSource) {
        this.idSource = idSource;
    }

    @Override
    public boolean encode(@NonNull InputStream data, @NonNull File file, @NonNull Options options) {
        byte[] buffer = new byte[8192];
        try (FileOutputStream fileOut = new FileOutputStream(file);
             EncryptingStream out = cipher(idSource).encrypt(fileOut, new CipherParams())) {
            int read;
            while ((read = data.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException | IllegalStateException e) {
            Log.d(TAG, "Failed to encode data onto the cache file", e);
            return false;
        }
    }

    /**
     * The cipher of the image cache. Its files carry no name in their parameters: the disk cache
     * writes a temporary file and renames it.
     */
    static StreamCipher cipher(InstallationIdSource idSource) {
        KeyChain keys = new KeyChain() {
            private final SecureRandom random = new SecureRandom();

            @Override
            public byte[] generateIv() {
                byte[] iv = new byte[KeyStrength.KEY_256.ivLength];
                random.nextBytes(iv);
                return iv;
            }

            @Override
            public byte[] getOrCreateKey() {
                return ((InstallationIdProvider) idSource).hashedInstallationId();
            }
        };
        return new StreamCipher(keys, options.Options.shared(), KeyStrength.KEY_256);
    }
}
