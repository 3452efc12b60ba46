package start;

import com.google.firebase.FirebaseApp;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The part of the platform that Robolectric leaves out and the app needs before its Application
 * runs. A device installs the AndroidKeyStore provider in every app process. CoreApplication's
 * graph opens it when it builds the encrypted database's key source
 * (security.InstallationIdProvider: KeyStore.getInstance("AndroidKeyStore")). Robolectric calls
 * this at the start of each test's application set-up, before it creates the application. The
 * app's backend is its stand-in (TestBackend), started here so the application's graph finds it.
 * Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public final class HostPlatformPlugin implements TestEnvironmentLifecyclePlugin {
   @Override
   public void onSetupApplicationState() {
      AndroidKeyStoreStandIn.install();
      TestBackend.startOrClear();
      // A new process has no FirebaseApp; Robolectric keeps the last test's in its static registry.
      FirebaseApp.clearInstancesForTest();
   }
}
