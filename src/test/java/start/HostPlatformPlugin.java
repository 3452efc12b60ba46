package start;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.GlobalSnapshotManager;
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
 * A device has a camera; Robolectric has none: CameraStandIn gives a back and a front camera with
 * their camcorder profiles (its preview surface and pictures come with its views, robolectric.properties).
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
      CameraStandIn.install();
      TestBackend.startOrClear();
      // A new process has no FirebaseApp; Robolectric keeps the last test's in its static registry.
      FirebaseApp.clearInstancesForTest();
      // A new process has no Glide; its singleton keeps the last test's app, and its disk cache that app's folder.
      com.bumptech.glide.Glide.tearDown();
      // A new process has none of the last test's app's crash handlers, which chain onto the one they find, and
      // the platform's own at their end (Robolectric's stands for it: it logs, and is taken off after the test).
      Thread.setDefaultUncaughtExceptionHandler(null);
      System.setProperty("robolectric.installDefaultUncaughtExceptionHandler", "true");
      ((AndroidTestEnvironment) injector.getInstance(TestEnvironment.class)).setInstallContentProviders(true);
      freeComposeDispatch();
      forgetFilePaths();
      forgetVideoSession();
      freshProcessLifecycle();
   }

   /**
    * A new process has seen no activity start, and its app's start-up initializers run once for that app. Robolectric
    * keeps androidx.startup's initializer (so only the first test's app had the process lifecycle attached) and the
    * process lifecycle started by the last test's screens: this test's app, observing it from its creation, was moved
    * to the foreground at once and ran its foreground sync before any screen (or sign-in) was there.
    */
   private static void freshProcessLifecycle() {
      try {
         java.lang.reflect.Field initializer = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
         initializer.setAccessible(true);
         initializer.set(null, null);
         androidx.lifecycle.LifecycleOwner owner = androidx.lifecycle.ProcessLifecycleOwner.get();
         Object[][] fresh = {{"startedCounter", 0}, {"resumedCounter", 0}, {"pauseSent", true}, {"stopSent", true},
            {"registry", new androidx.lifecycle.LifecycleRegistry(owner)}};
         for (Object[] value : fresh) {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField((String) value[0]);
            field.setAccessible(true);
            field.set(owner, value[1]);
         }
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   /** A new process has no video session; the video SDK stand-in's singleton keeps the last test's listeners and session. */
   private static void forgetVideoSession() {
      try {
         us.zoom.sdk.ZoomVideoSDK sdk = us.zoom.sdk.ZoomVideoSDK.getInstance();
         for (String name : new String[] {"session", "initParams"}) {
            java.lang.reflect.Field field = us.zoom.sdk.ZoomVideoSDK.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(sdk, null);
         }
         java.lang.reflect.Field listeners = us.zoom.sdk.ZoomVideoSDK.class.getDeclaredField("listeners");
         listeners.setAccessible(true);
         ((java.util.List<?>) listeners.get(sdk)).clear();
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   /**
    * A new process has Compose's UI dispatch idle. Robolectric keeps the previous test's dispatcher and empties the
    * main looper, dropping a dispatch it had posted: left marked as posted, no later composition would get frames or
    * snapshot notices again.
    */
   private static void freeComposeDispatch() {
      try {
         java.lang.reflect.Field main = AndroidUiDispatcher.class.getDeclaredField("Main$delegate");
         main.setAccessible(true);
         if (((kotlin.Lazy<?>) main.get(null)).isInitialized()) {
            Object dispatcher = ((kotlin.coroutines.CoroutineContext) ((kotlin.Lazy<?>) main.get(null)).getValue())
               .get(kotlinx.coroutines.CoroutineDispatcher.Key);
            for (String flag : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
               java.lang.reflect.Field field = AndroidUiDispatcher.class.getDeclaredField(flag);
               field.setAccessible(true);
               field.setBoolean(dispatcher, false);
            }
         }
         java.lang.reflect.Field sent = GlobalSnapshotManager.class.getDeclaredField("sent");
         sent.setAccessible(true);
         ((java.util.concurrent.atomic.AtomicBoolean) sent.get(null)).set(false);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   /**
    * A new process has read no file provider's paths. FileProvider keeps each authority's roots (absolute folders of
    * the app that read them) in a static cache: the last test's app's folders would stand for this one's.
    */
   private static void forgetFilePaths() {
      try {
         java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
         cache.setAccessible(true);
         synchronized (cache.get(null)) {
            ((java.util.Map<?, ?>) cache.get(null)).clear();
         }
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
