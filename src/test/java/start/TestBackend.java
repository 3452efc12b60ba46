package start;

import backend.Backend;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The backend stand-in (stubs/backend) for the start and the tests: started on loopback before the
 * application is created (HostPlatformPlugin calls this before each test's application), with the
 * app's backend setting (app.backend.url, read by environment.AppEnvironment) pointing at it. Each
 * Robolectric sandbox loads the app's classes, this one included, on its own, so each starts its own
 * backend, once; a test after the first starts from an empty store, with the backend in reach.
 */
public final class TestBackend {
   private static Backend backend;

   private TestBackend() {
   }

   static synchronized void startOrClear() {
      if (backend == null) {
         backend = new Backend();
         try {
            backend.start();
         } catch (IOException e) {
            throw new UncheckedIOException(e);
         }
         System.out.println("[backend] listening at " + backend.url() + " (its outbox prints here, on lines starting [backend outbox])");
      } else {
         backend.store.clear();
         backend.reachable = true;
      }
      System.setProperty("app.backend.url", backend.url());
   }

   /** The running backend: its store (accounts, outbox) and hub. */
   public static Backend get() {
      return backend;
   }
}
