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
         // Each test is a fresh install: the process-wide databases the previous test's app opened
         // (AppModule keeps one encrypted and one in-memory database per process) are not reused.
         app.di.AppModule.safeRoomDatabase = null;
         app.di.AppModule.in_memory_database = null;
         // Likewise WorkManager's process-wide instance, made with the previous app's context,
         // worker factory and network callbacks: the new app makes its own on first use.
         forget(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance", "sDefaultInstance");
         // And EventBus's default bus: the previous test's screens, never destroyed, stay registered
         // on it and would take this test's events, consuming its sticky ones.
         forget(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
      }
      System.setProperty("app.backend.url", backend.url());
   }

   private static void forget(Class<?> owner, String... names) {
      try {
         for (String name : names) {
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
         }
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   /** The running backend: its store (accounts, outbox) and hub. */
   public static Backend get() {
      return backend;
   }
}
