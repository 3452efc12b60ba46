/*
 * Supplies a cipher key and random IVs sized by a KeyStrength. The key is kept Base64-encoded in a
 * SharedPreferences file chosen per strength. It is read or generated on the first getOrCreateKey
 * call and served from memory afterwards.
 */
package security.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cipher.KeyStrength;

import keychain.KeyChain;

public final class EncryptionKeyStore implements KeyChain {
   public byte[] cachedKey;
   public boolean keyLoaded;
   public final SharedPreferences prefs;
   public final SecureRandomWrapper random;
   public final KeyStrength keyStrength;

   public EncryptionKeyStore(Context context, KeyStrength keyStrength) {
      super();
      String prefsName;
      // KEY_128 uses the plain name "crypto", while other strengths append their string form after
      // "crypto.", so each strength keeps a separate stored key.
      if (keyStrength == KeyStrength.KEY_128) {
         prefsName = "crypto";
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("crypto.");
         builder.append(keyStrength);
         prefsName = builder.toString();
      }

      this.prefs = context.getSharedPreferences(prefsName, 0);
      this.random = new SecureRandomWrapper();
      this.keyStrength = keyStrength;
   }

   @Override
   public final byte[] generateIv() {
      byte[] iv = new byte[this.keyStrength.ivLength];
      this.random.nextBytes(iv);
      return iv;
   }

   // Loads the stored key once, creating and persisting a new one if none exists.
   @Override
   public final synchronized byte[] getOrCreateKey() {
      // The method is synchronized and gated by keyLoaded, so concurrent first calls generate and
      // store at most one key per instance.
      if (!this.keyLoaded) {
         int keyLength = this.keyStrength.keyLength;
         SharedPreferences prefs = this.prefs;
         String encoded = prefs.getString("cipher_key", (String)null);
         byte[] key;
         if (encoded == null) {
            key = new byte[keyLength];
            this.random.nextBytes(key);
            SharedPreferences.Editor editor = prefs.edit();
            String encodedKey = Base64.encodeToString(key, 0);
            editor.putString("cipher_key", encodedKey);
            // commit writes synchronously, so the new key is persisted before it is cached and
            // returned.
            editor.commit();
         } else {
            key = Base64.decode(encoded, 0);
         }

         this.cachedKey = key;
      }

      this.keyLoaded = true;
      return this.cachedKey;
   }
}
