/*
 * Activity base that performs field injection for six screen types chosen by screenId. The
 * constructor registers a context-available listener that calls inject. inject switches on
 * screenId: it casts the generated component to that screen's component type and to
 * ActivityComponent, casts this to the matching activity class, and copies values from the
 * singleton component's providers into fields. Every case sets navigator, appUpdateHelper,
 * appVersionWarningRepository and analytics, and some cases set more. One shared injected3 flag
 * lets only the first call do any work.
 */
package videocall;

import android.content.SharedPreferences;

import app.analytics.SignalStrengthHolder;
import app.auth2.SearchListener;
import app.auth2.TeamListener;
import app.update.AppUpdateHelper;
import files.FileStorage;
import app.inject.ActivityComponent;
import app.inject.NotificationReceiverComponent;
import app.notification.popup.PopUpComponent;
import app.notifications2.ConnectivityMonitor;
import app.notifications2.LocalAuthenticationManager;
import app.notifications2.MessageNotificationManager;
import app.permissions.PermissionsService;
import app.permissions.TimeoutManager;
import preferences.DeviceSettingsProvider;
import app.repository2.ActivityRouter;
import app.repository2.ConversationRepository;
import app.repository2.LoginStatusRepository;
import app.repository2.PatientFileListener;
import app.repository2.SessionMarker;
import app.security.SecurityHub;
import jf.CreatePasswordHost;
import app.ui.signin.SignInComponent;
import app.welcome.AuthenticationComponent;
import app.welcome.SplashComponent;
import navigation.Navigator2;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.ui.notification.PopUpNotificationActivity;
import nz.co.dravonia.app.ui.welcome.AuthenticationActivity;
import nz.co.dravonia.app.ui.welcome.SplashActivity;
import nz.co.dravonia.app.ui.welcome.createPassword.CreatePasswordActivity;
import nz.co.dravonia.app.ui.welcome.signin.SignInActivity;

public abstract class InjectableActivity extends BaseActivity {
    /**
     * Set at the start of whichever case runs, so any later call to inject skips every case.
     */
    public boolean injected3 = false;
    // Selects which screen's listener and injection this instance uses.
    public final int screenId;

    public InjectableActivity(int screenType) {
        super();
        // screenId is fixed before the listener is registered, and inject reads it only when the
        // listener fires.
        this.screenId = screenType;
        // Field injection runs once the activity has its context, as in every Hilt activity.
        addOnContextAvailableListener(context -> inject());
    }

    public void inject() {
        // screenId must match the concrete class: 0 is VideoCallBaseActivity, 1
        // PopUpNotificationActivity, 2 AuthenticationActivity, 3 SplashActivity, 4
        // CreatePasswordActivity, and any other value SignInActivity. A mismatch fails the cast
        // with ClassCastException.
        switch (screenId) {
            case 0:
                if (!injected3) {
                    injected3 = true;
                    // The component must be both a VideoCallInjector and an ActivityComponent,
                    // since it is cast to each.
                    VideoCallInjector injector = (VideoCallInjector) generatedComponent();
                    VideoCallBaseActivity injectedActivity = (VideoCallBaseActivity) this;
                    NotificationReceiverComponent component = ((ActivityComponent) injector).singletonComponent;
                    // The four shared BaseActivity fields come first in every case, all read from
                    // the singleton component.
                    injectedActivity.navigator = (Navigator2) component.navigatorProvider.get();
                    injectedActivity.appUpdateHelper = (AppUpdateHelper) component.appUpdateHelperProvider.get();
                    injectedActivity.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    injectedActivity.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    // LocalAuthenticationManager is the ConnectivityMonitor binding.
                    injectedActivity.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    injectedActivity.localAuthenticationManager = (LocalAuthenticationManager) component.connectivityMonitorProvider.get();
                    // The video-call screen also stores device settings, login status and file
                    // storage after the two connectivity fields.
                    injectedActivity.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    injectedActivity.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    injectedActivity.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            case 1:
                if (!injected3) {
                    injected3 = true;
                    // Besides the shared four, the pop-up screen receives eight more fields from
                    // the singleton component.
                    PopUpComponent popUpComponent = (PopUpComponent) generatedComponent();
                    PopUpNotificationActivity injectedActivity = (PopUpNotificationActivity) this;
                    NotificationReceiverComponent component = ((ActivityComponent) popUpComponent).singletonComponent;
                    injectedActivity.navigator = (Navigator2) component.navigatorProvider.get();
                    injectedActivity.appUpdateHelper = (AppUpdateHelper) component.appUpdateHelperProvider.get();
                    injectedActivity.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    injectedActivity.analytics = (FlagHolder) component.flagHolderProvider.get();
                    injectedActivity.notificationManager = (MessageNotificationManager) component.messageNotificationManagerProvider.get();
                    // Go by the casts here: imageUrlResolver receives the Marker binding and
                    // notificationSettings the LoginStatusRepository binding.
                    injectedActivity.imageUrlResolver = (Marker) component.markerProvider.get();
                    injectedActivity.featureInteractor = (TeamListener) component.teamListenerProvider.get();
                    injectedActivity.notificationSettings = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    injectedActivity.conversationRepository = (ConversationRepository) component.conversationRepositoryProvider.get();
                    injectedActivity.userInfoRepo = (SessionMarker) component.sessionMarkerProvider.get();
                    injectedActivity.messageRepository = (PatientFileListener) component.patientFileListenerProvider.get();
                    injectedActivity.analyticsTracker = (SearchListener) component.searchListenerProvider.get();
                }
                break;
            case 2:
                if (!injected3) {
                    injected3 = true;
                    AuthenticationComponent authenticationComponent = (AuthenticationComponent) generatedComponent();
                    // The activity is held as a BaseActivity, so only the shared four fields are
                    // written, though the cast still checks that this is an
                    // AuthenticationActivity.
                    BaseActivity injectedActivity = (AuthenticationActivity) this;
                    NotificationReceiverComponent component = ((ActivityComponent) authenticationComponent).singletonComponent;
                    injectedActivity.navigator = (Navigator2) component.navigatorProvider.get();
                    injectedActivity.appUpdateHelper = (AppUpdateHelper) component.appUpdateHelperProvider.get();
                    injectedActivity.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    injectedActivity.analytics = (FlagHolder) component.flagHolderProvider.get();
                    DeviceSettingsProvider deviceSettings = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                }
                break;
            case 3:
                if (!injected3) {
                    injected3 = true;
                    SplashComponent splashComponent = (SplashComponent) generatedComponent();
                    // The splash screen additionally stores permissionsService and
                    // networkStrengthHelper.
                    SplashActivity injectedActivity = (SplashActivity) this;
                    NotificationReceiverComponent component = ((ActivityComponent) splashComponent).singletonComponent;
                    injectedActivity.navigator = (Navigator2) component.navigatorProvider.get();
                    injectedActivity.appUpdateHelper = (AppUpdateHelper) component.appUpdateHelperProvider.get();
                    injectedActivity.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    injectedActivity.analytics = (FlagHolder) component.flagHolderProvider.get();
                    SessionMarker sessionMarker = (SessionMarker) component.sessionMarkerProvider.get();
                    injectedActivity.permissionsService = (PermissionsService) component.permissionsServiceProvider.get();
                    SharedPreferences pref = (SharedPreferences) component.sharedPreferencesProvider.get();
                    injectedActivity.networkStrengthHelper = (SignalStrengthHolder) component.signalStrengthHolderProvider.get();
                }
                break;
            case 4:
                if (!injected3) {
                    injected3 = true;
                    CreatePasswordHost host = (CreatePasswordHost) generatedComponent();
                    // The create-password screen receives only the shared four fields.
                    BaseActivity injectedActivity = (CreatePasswordActivity) this;
                    NotificationReceiverComponent component = ((ActivityComponent) host).singletonComponent;
                    injectedActivity.navigator = (Navigator2) component.navigatorProvider.get();
                    injectedActivity.appUpdateHelper = (AppUpdateHelper) component.appUpdateHelperProvider.get();
                    injectedActivity.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    injectedActivity.analytics = (FlagHolder) component.flagHolderProvider.get();
                }
                break;
            default:
                // Every screenId without its own case lands here and is treated as the sign-in
                // screen.
                if (!injected3) {
                    injected3 = true;
                    SignInComponent signInComponent = (SignInComponent) generatedComponent();
                    SignInActivity injectedActivity = (SignInActivity) this;
                    NotificationReceiverComponent compo = ((ActivityComponent) signInComponent).singletonComponent;
                    injectedActivity.navigator = (Navigator2) compo.navigatorProvider.get();
                    injectedActivity.appUpdateHelper = (AppUpdateHelper) compo.appUpdateHelperProvider.get();
                    injectedActivity.appVersionWarningRepository = (ActivityRouter) compo.activityRouterProvider.get();
                    injectedActivity.analytics = (FlagHolder) compo.flagHolderProvider.get();
                    // Sign-in adds deviceSettingsProvider to the shared four fields.
                    injectedActivity.deviceSettingsProvider = (DeviceSettingsProvider) compo.deviceSettingsProvider.get();
                    SecurityHub securityHub = (SecurityHub) compo.securityHubProvider.get();
                }
                break;
        }
    }
}
