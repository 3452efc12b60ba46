package nz.co.dravonia.app;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import app.inject.ActivityTracker;
import app.inject.BaseApplication;
import app.inject.CrashReportingHandler;
import app.inject.RxErrorHandler;
import app.inject.SecurityHubLifecycle;
import app.inject.SecurityHubLifecycleKt;
import app.repository2.ConversationRepository;
import app.security.SecurityHub;
import app.storage.CallInteractor;
import app.storage.LocalStorageInteractor;
import reporting.CrashReporter;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import work.NotificationHelper;

/**
 * The application class. BaseApplication fills the fields below from the singleton component before
 * onCreate continues here; onCreate then starts what nothing else starts: the crash handler, the Rx
 * error handler, the activity tracker with its foreground/background callbacks and the start/stop
 * observer. WorkManager takes its configuration (with the app's worker factory) from here.
 */
public class CoreApplication extends BaseApplication implements Configuration.Provider {
   /** Read by CrashReportingHandler. */
   public static int defaultCount;

   public AppStartStopObserver startStopObserver;
   public SecurityHub dataStore;
   public ConversationRepository sessionManager;
   public NotificationHelper notificationHelper;
   public CrashReporter crashReport;
   public CallInteractor preferenceStore;
   public CoroutineScope coroutineScope;
   public LocalStorageInteractor localStorageInteractor;
   public final ActivityTracker lifecycleTracker = new ActivityTracker();

   /** The main screen counts as running while the tracker holds it (created and not destroyed). */
   public boolean isMainActivityRunning() {
      return lifecycleTracker.activityStates.containsKey("nz.co.dravonia.app.ui.main.MainActivity");
   }

   @Override
   public void onCreate() {
      super.onCreate();
      Thread.setDefaultUncaughtExceptionHandler(new CrashReportingHandler(Thread.getDefaultUncaughtExceptionHandler()));
      RxJavaPlugins.setErrorHandler(RxErrorHandler.INSTANCE::invoke);
      lifecycleTracker.onForeground = new SecurityHubLifecycle(this, 0);
      lifecycleTracker.onBackground = new SecurityHubLifecycle(this, 1);
      registerActivityLifecycleCallbacks(lifecycleTracker);
      ProcessLifecycleOwner.get().getLifecycle().addObserver(startStopObserver);
      BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
         (scope, continuation) -> SecurityHubLifecycleKt.callInitCoroutine(this, continuation));
   }

   @NonNull
   @Override
   public Configuration getWorkManagerConfiguration() {
      return (Configuration) ((app.inject.AppComponent) generatedComponent()).workManagerConfiguration.get();
   }
}
