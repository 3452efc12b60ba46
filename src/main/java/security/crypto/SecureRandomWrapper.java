/*
 * SecureRandom whose nextBytes first calls IntMatcher.ensureInitialized, then fills the array.
 */
package security.crypto;

import java.security.SecureRandom;

public final class SecureRandomWrapper extends SecureRandom {
   @Override
   public final synchronized void nextBytes(byte[] bytes) {
      IntMatcher.ensureInitialized();
      super.nextBytes(bytes);
   }
}
