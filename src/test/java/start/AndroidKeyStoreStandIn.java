package start;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.SecretKey;

/**
 * Stand-in for the platform's "AndroidKeyStore" JCA provider, which a device installs in every app
 * process and Robolectric does not (there, KeyStore.getInstance("AndroidKeyStore") throws
 * KeyStoreException). Only the KeyStore type is given. Its entries are held in memory for the life
 * of the process and shared by every KeyStore instance, as the platform store is shared by the
 * app. Keys are kept as they are given, not in secure hardware. No KeyGenerator is provided, so
 * generating a key in the keystore still fails under Robolectric.
 */
public final class AndroidKeyStoreStandIn extends Provider {
   public static final String NAME = "AndroidKeyStore";

   /** alias -> entry, process-wide. */
   static final Map<String, StoredEntry> ENTRIES = Collections.synchronizedMap(new LinkedHashMap<>());

   public AndroidKeyStoreStandIn() {
      super(NAME, "1.0", "Stand-in for the platform AndroidKeyStore, in memory");
      put("KeyStore." + NAME, Spi.class.getName());
   }

   /** Installs the provider, once per process. */
   public static void install() {
      if (Security.getProvider(NAME) == null) {
         Security.addProvider(new AndroidKeyStoreStandIn());
      }
   }

   /** A key with its certificate chain, or a trusted certificate alone. */
   static final class StoredEntry {
      final Key key;
      final Certificate[] chain;
      final Certificate certificate;
      final Date created = new Date();

      StoredEntry(Key key, Certificate[] chain, Certificate certificate) {
         this.key = key;
         this.chain = chain == null ? null : chain.clone();
         this.certificate = certificate;
      }

      Certificate firstCertificate() {
         if (certificate != null) {
            return certificate;
         }
         return chain != null && chain.length > 0 ? chain[0] : null;
      }
   }

   /** The KeyStore implementation the provider names. */
   public static final class Spi extends KeyStoreSpi {
      @Override
      public Key engineGetKey(String alias, char[] password) {
         StoredEntry entry = ENTRIES.get(alias);
         return entry == null ? null : entry.key;
      }

      @Override
      public Certificate[] engineGetCertificateChain(String alias) {
         StoredEntry entry = ENTRIES.get(alias);
         return entry == null || entry.chain == null ? null : entry.chain.clone();
      }

      @Override
      public Certificate engineGetCertificate(String alias) {
         StoredEntry entry = ENTRIES.get(alias);
         return entry == null ? null : entry.firstCertificate();
      }

      @Override
      public Date engineGetCreationDate(String alias) {
         StoredEntry entry = ENTRIES.get(alias);
         return entry == null ? null : entry.created;
      }

      @Override
      public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
         ENTRIES.put(alias, new StoredEntry(key, chain, null));
      }

      /** As on the platform: a key given only in encoded form can't be stored. */
      @Override
      public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
         throw new KeyStoreException("Operation not supported because key encoding is unknown");
      }

      @Override
      public void engineSetCertificateEntry(String alias, Certificate certificate) {
         ENTRIES.put(alias, new StoredEntry(null, null, certificate));
      }

      @Override
      public void engineDeleteEntry(String alias) {
         ENTRIES.remove(alias);
      }

      @Override
      public Enumeration<String> engineAliases() {
         synchronized (ENTRIES) {
            return Collections.enumeration(new ArrayList<>(ENTRIES.keySet()));
         }
      }

      @Override
      public boolean engineContainsAlias(String alias) {
         return ENTRIES.containsKey(alias);
      }

      @Override
      public int engineSize() {
         return ENTRIES.size();
      }

      @Override
      public boolean engineIsKeyEntry(String alias) {
         StoredEntry entry = ENTRIES.get(alias);
         return entry != null && entry.key != null;
      }

      @Override
      public boolean engineIsCertificateEntry(String alias) {
         StoredEntry entry = ENTRIES.get(alias);
         return entry != null && entry.key == null && entry.certificate != null;
      }

      @Override
      public String engineGetCertificateAlias(Certificate certificate) {
         synchronized (ENTRIES) {
            for (Map.Entry<String, StoredEntry> entry : ENTRIES.entrySet()) {
               if (certificate.equals(entry.getValue().firstCertificate())) {
                  return entry.getKey();
               }
            }
         }
         return null;
      }

      /** As on the platform, entries are read without a password; secret keys come back as such. */
      @Override
      public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection)
            throws java.security.NoSuchAlgorithmException, java.security.UnrecoverableEntryException, KeyStoreException {
         StoredEntry entry = ENTRIES.get(alias);
         if (entry != null && entry.key instanceof SecretKey) {
            return new KeyStore.SecretKeyEntry((SecretKey) entry.key);
         }
         return entry == null ? null : super.engineGetEntry(alias, protection);
      }

      /** As on the platform, the store can't be written to a stream. */
      @Override
      public void engineStore(OutputStream stream, char[] password) {
         throw new UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream");
      }

      /** As on the platform, loading takes no stream: load(null) opens the store. */
      @Override
      public void engineLoad(InputStream stream, char[] password) {
         if (stream != null) {
            throw new IllegalArgumentException("InputStream not supported");
         }
      }
   }
}
