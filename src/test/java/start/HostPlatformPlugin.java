package start;

import com.google.firebase.FirebaseApp;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

/**
 * The part of the platform that Robolectric leaves out and the app needs before its Application
 * runs. A device installs the AndroidKeyStore provider in every app process. CoreApplication's
 * graph opens it when it builds the encrypted database's key source
 * (security.InstallationIdProvider: KeyStore.getInstance("AndroidKeyStore")). Robolectric calls
 * this at the start of each test's application set-up, before it creates the application. The
 * app's backend is its stand-in (TestBackend), started here so the application's graph finds it.
 * A device creates the content providers the manifest declares after the application object and
 * before its onCreate (FirebaseInitProvider starts FirebaseApp there, so the app's start finds it);
 * Robolectric does the same when its environment is asked to, which is done here (the environment
 * comes from the sandbox's injector, which hands itself to a plugin's constructor).
 * Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public final class HostPlatformPlugin implements TestEnvironmentLifecyclePlugin {
   private final Injector injector;

   public HostPlatformPlugin(Injector injector) {
      this.injector = injector;
   }

   @Override
   public void onSetupApplicationState() {
      AndroidKeyStoreStandIn.install();
      TestBackend.startOrClear();
      // A new process has no FirebaseApp; Robolectric keeps the last test's in its static registry.
      FirebaseApp.clearInstancesForTest();
      ((AndroidTestEnvironment) injector.getInstance(TestEnvironment.class)).setInstallContentProviders(true);
   }
}
