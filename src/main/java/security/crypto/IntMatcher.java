package security.crypto;

import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Makes sure the platform random generator is well seeded before SecureRandomWrapper hands out
 * bytes. Android 4.1 to 4.3 (API 16 to 18) left the OpenSSL generator poorly seeded: there it is
 * seeded from /dev/urandom once per process. Later releases need nothing.
 */
public final class IntMatcher {
    private static boolean initialized;

    private IntMatcher() {
    }

    public static synchronized void ensureInitialized() {
        if (initialized) {
            return;
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 16 && sdk <= 18) {
            seedOpenSslFromUrandom();
        }
        initialized = true;
    }

    private static void seedOpenSslFromUrandom() {
        byte[] seed = new byte[1024];
        try (FileInputStream in = new FileInputStream("/dev/urandom")) {
            int read = 0;
            while (read < seed.length) {
                int n = in.read(seed, read, seed.length - read);
                if (n < 0) {
                    throw new IOException("/dev/urandom ended early");
                }
                read += n;
            }
            Class<?> nativeCrypto = Class.forName("org.apache.harmony.xnet.provider.jsse.NativeCrypto");
            Method randSeed = nativeCrypto.getMethod("RAND_seed", byte[].class);
            randSeed.invoke(null, (Object) seed);
        } catch (Exception e) {
            throw new SecurityException("Failed to seed the platform random generator", e);
        }
    }
}
