/*
 * Builds EncryptionKeyStore objects on the Robolectric application context. It checks what
 * getOrCreateKey and generateIv return, and where the key is kept in shared preferences. A key
 * outlives the object that made it, and each KeyStrength has its own stored key.
 */
package security.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.util.Base64;
import androidx.test.core.app.ApplicationProvider;
import cipher.KeyStrength;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The key behind encrypted local storage. */
@RunWith(RobolectricTestRunner.class)
public class EncryptionKeyStoreTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void keyIsCreatedOnceAndSurvivesANewStore() {
        byte[] first = new EncryptionKeyStore(context, KeyStrength.KEY_256).getOrCreateKey();
        // A second store for the same strength reads the key the first one saved instead of making
        // a new one.
        byte[] again = new EncryptionKeyStore(context, KeyStrength.KEY_256).getOrCreateKey();

        assertEquals(32, first.length);
        assertArrayEquals(first, again);
    }

    @Test
    public void eachStrengthKeepsItsOwnKey() {
        byte[] weak = new EncryptionKeyStore(context, KeyStrength.KEY_128).getOrCreateKey();
        new EncryptionKeyStore(context, KeyStrength.KEY_256).getOrCreateKey();

        // The 128-bit key is kept Base64-encoded under cipher_key in the crypto file, and the
        // 256-bit one in crypto.KEY_256.
        String stored128 = context.getSharedPreferences("crypto", 0).getString("cipher_key", null);
        String stored256 = context.getSharedPreferences("crypto.KEY_256", 0).getString("cipher_key", null);
        assertEquals(16, weak.length);
        assertArrayEquals(weak, Base64.decode(stored128, 0));
        assertNotEquals(stored128, stored256);
    }

    @Test
    public void everyIvIsFresh() {
        EncryptionKeyStore store = new EncryptionKeyStore(context, KeyStrength.KEY_128);
        byte[] iv = store.generateIv();

        assertEquals(12, iv.length);
        assertFalse(Arrays.equals(iv, store.generateIv()));
    }
}
