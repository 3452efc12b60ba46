/*
 * A Firebase messaging service that Hilt injects into its CloudMessagingService subclass on the
 * first onCreate. generatedComponent makes the ServiceComponentManager lazily under double-checked
 * locking and hands out its component. onCreate reads that component's AppComponent and copies
 * each provider's instance into the service's fields: notification managers, the device
 * interactor, the security hub, a coroutine scope, an IO dispatcher and a crash reporter.
 * Injection finishes before super.onCreate runs.
 */
package app.messaging;

import app.inject.AppComponent;
import app.inject.PresenterFactory;

import app.notifications2.AppVersionWarningChannel;
import app.notifications2.ConnectionRequestNotificationBuilder;
import app.notifications2.MessageNotificationManager;
import app.notifications2.NotificationHook;
import app.notifications2.NotificationReceiverHook;

import kotlinx.coroutines.CoroutineDispatcher;

import app.sync2.NotificationController;

import crash.CrashReporter;

import app.repository2.SessionMarker;

import app.auth2.SearchListener;

import app.security.SecurityHub;

import app.storage.DeviceInteractor;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.CoroutineScope;

import nz.co.dravonia.app.infrastructure.fcm.CloudMessagingService;

public abstract class HiltMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees it fully built.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock stops two racing threads from each making a
            // manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        // Every call, on any thread, is served by the one manager made above.
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate on this instance from injecting a second time.
        if (!injected) {
            injected = true;
            CloudMessagingServiceInjector injector = (CloudMessagingServiceInjector) generatedComponent();
            // The cast ties this base to CloudMessagingService; any other subclass fails here with
            // ClassCastException.
            CloudMessagingService service = (CloudMessagingService) this;
            // The AppComponent is reached through the component's PresenterFactory view, which
            // holds it in the appComponent field.
            AppComponent appComponent = ((PresenterFactory) injector).appComponent;
            service.notificationsInteractor = (SearchListener) appComponent.searchListenerProvider.get();
            service.messageNotificationManager = (MessageNotificationManager) appComponent.messageNotificationManagerProvider.get();
            service.workspaceNotificationManager = (NotificationReceiverHook) appComponent.notificationReceiverHookProvider.get();
            service.teamNotificationManager = (NotificationHook) appComponent.notificationHookProvider.get();
            service.updateAppNotificationManager = (AppVersionWarningChannel) appComponent.appVersionWarningChannelProvider.get();
            service.connectionNotificationManager = (ConnectionRequestNotificationBuilder) appComponent.connectionRequestNotificationBuilderProvider.get();
            service.notificationLogManager = (NotificationController) appComponent.notificationControllerProvider.get();
            service.deviceInteractor = (DeviceInteractor) appComponent.deviceInteractor.get();
            SessionMarker sessionMarker = (SessionMarker) appComponent.sessionMarkerProvider.get();
            service.securityHub = (SecurityHub) appComponent.securityHubProvider.get();
            service.defaultScope = (CoroutineScope) appComponent.coroutineScope.get();
            service.ioDispatcher = (CoroutineDispatcher) appComponent.ioDispatcherProvider.get();
            service.crashReport = (CrashReporter) appComponent.crashReporterProvider.get();
        }
        // Called only after every field is set, so the Firebase base never runs before the
        // dependencies are in place.
        super.onCreate();
    }
}
