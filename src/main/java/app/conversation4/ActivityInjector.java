/*
 * Fills the injected fields of thirty activity classes through one abstract base that extends
 * VideoCallBaseActivity. A subclass passes an integer id to the constructor. The constructor uses
 * that id to register a single ActivityContextListener with a second, separately mapped number.
 * Later, injectActivity switches on the same id to choose which concrete activity type and
 * component type to cast to. Each branch reads its dependencies from the singletonComponent of the
 * ViewModelComponent returned by generatedComponent() and stores most of them in the activity's
 * fields. The injected6 flag is the only mutable state, and it limits each instance to one pass of
 * injection, whichever branch runs.
 */
package app.conversation4;

import android.content.SharedPreferences;

import app.auth2.ContactSyncService;
import app.auth2.ConnectionStatusInteractor;
import app.auth2.MessageListener;
import app.auth2.ProfileListener;
import app.auth2.SettingsRepository;
import app.consent3.SearchConsentFormComponent;
import app.conversation3.ConversationComponent;
import app.connections2.AddColleaguesComponent;
import app.contacts4.ChatSearchMarker;
import app.contactdetails.ContactDetailsComponent;
import app.crop.CropImageComponent;
import app.consent5.NewPhotoPatientDetailsComponent;
import app.di.AppModule;
import app.gallery.GalleryComponent;
import app.inject.ApplicationRefHolderA;
import app.inject.ApplicationRefHolderB;
import app.inject.ApplicationRefHolderC;
import app.inject.ApplicationRefHolderD;
import app.inject.NotificationReceiverComponent;
import app.inject.ViewModelComponent;
import app.invite.EmailInviteComponent;
import app.media2.CameraComponent;
import app.media2.MediaListener;
import app.notifications.ActivityContextListener;
import app.notifications.NotificationSoundComponent;
import app.notifications2.CeloNotificationManager;
import app.notifications2.CeloRingtoneManager;
import app.notifications2.ConnectivityMonitor;
import app.ixrera.NewIxreRaComponent;
import app.patient.EditPatientDetailsInjectorComponent;
import app.pdf.PDFEditorComponent;
import app.permissions.PermissionsService;
import app.permissions.CallPreferences;
import app.permissions.TimeoutManager;
import app.repository2.ActivityRouter;
import app.repository2.ConversationRepository;
import app.repository2.LoginStatusRepository;
import app.repository2.SessionMarker;
import app.security.SecurityHub;
import app.state.CreateTeamInjectorComponent;
import app.storage.Logger2;
import app.storage.NotificationChannels;
import app.team.ui.TeamDetailsComponent;
import app.teams.ClockOutInjectorComponent;
import app.ui.conversationpicker.ConversationPickerComponent;
import app.ui.dialog.CreateConversationComponent;
import app.ui.dialog.EditExternalUserDetailsComponent;
import app.ui.export.MediaExportMarker;
import app.ui.main.MainComponent;
import app.ui.main.MainNavigator;
import app.ui.verification.IdentityVerificationComponent;
import app.videocall.support.VideoCallComponent;
import app.videocall.support.VideoCallEndedComponent;
import files.FileStorage;
import app.update.AppUpdateHelper;
import navigation.Navigator2;
import cylato.CylaToHolder;
import cylato.CylaToResultComponent;
import preferences.DeviceSettingsProvider;
import profession.ProfessionVerificationComponent;
import videocall.VideoCallBaseActivity;
import workspace.onboarding.CreateOrRalnoRelComponent;

import nz.co.dravonia.app.clean.presentation.conversation.details.NewConversationDetailsActivity;
import nz.co.dravonia.app.clean.presentation.corpimage.CropImageActivity;
import nz.co.dravonia.app.clean.presentation.media.NewPhotoPatientDetailsAndConsentActivity;
import nz.co.dravonia.app.clean.presentation.ixrera.NewIxreRaActivity;
import nz.co.dravonia.app.clean.presentation.ixrera.create.NewChatActivity;
import nz.co.dravonia.app.clean.presentation.patientdetails.EditPatientDetailsActivity;
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity;
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallEndedActivity;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.ui.camera.CameraActivity;
import nz.co.dravonia.app.ui.camera.MediaManageActivity;
import nz.co.dravonia.app.ui.company.directory.contact.ContactDetailsActivity;
import nz.co.dravonia.app.ui.connection.addColleagues.EmailInviteActivity;
import nz.co.dravonia.app.ui.connection.addconnections.AddColleaguesActivity;
import nz.co.dravonia.app.ui.emr.MediaExportActivity;
import nz.co.dravonia.app.ui.library.consent.PDFEditorActivity;
import nz.co.dravonia.app.ui.library.consent.search.SearchConsentFormActivity;
import nz.co.dravonia.app.ui.main.MainActivity;
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity;
import nz.co.dravonia.app.ui.messages.conversation.create.CreateConversationActivity;
import nz.co.dravonia.app.ui.messages.conversation.create.EditExternalUserDetailsActivity;
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity;
import nz.co.dravonia.app.ui.mynetwork.addworkspace.CreateOrRalnoRelActivity;
import nz.co.dravonia.app.ui.patient.lookup.CylaToResultActivity;
import nz.co.dravonia.app.ui.profile.settings.NotificationSoundActivity;
import nz.co.dravonia.app.ui.profile.update.GalleryActivity;
import nz.co.dravonia.app.ui.team.TeamDetailsActivity;
import nz.co.dravonia.app.ui.team.clockout.ClockOutActivity;
import nz.co.dravonia.app.ui.team.create.CreateTeamActivity;
import nz.co.dravonia.app.ui.verification.identity.IdentityVerificationActivity;
import nz.co.dravonia.app.ui.verification.profession.ProfessionVerificationActivity;

/**
 * Abstract, so each concrete activity extends it and supplies activityId through the constructor.
 * injectActivity is final, so a subclass cannot replace the dispatch. It can only choose which
 * branch runs by choosing its id. Each branch casts this to one specific activity class, so the
 * class hierarchy and the id table must be kept in step.
 */
public abstract class ActivityInjector extends VideoCallBaseActivity {
    /**
     * Selects both the listener number registered in the constructor and the branch taken by
     * injectActivity. It must match the runtime class of this object, because each branch casts
     * this to its own activity type. A mismatched id throws ClassCastException when injection
     * runs. The field is final and assigned before any listener is created, so every later read
     * sees the constructor's value.
     */
    public final int activityId;
    /**
     * Shared by every branch of injectActivity. It starts false, and each branch sets it to true
     * before reading any provider, so a second call leaves all fields as they are. If a cast or a
     * provider throws partway through, the flag is already true, so later calls skip the branch
     * and do not retry.
     */
    public boolean injected6 = false;

    /**
     * Runs the superclass constructor first, records the id, then registers exactly one
     * ActivityContextListener that holds this activity and a number taken from the table below.
     * Each id from 1 to 29 has its own case, and every other value, including 0, uses the default.
     */
    public ActivityInjector(int activityId) {
        super();
        // Assigned before this is handed to a listener, so anything the listener later calls on
        // this activity sees the final id.
        this.activityId = activityId;
        // Each activity id registers its own context listener that triggers injection.
        switch (activityId) {
            // The number passed to the listener is not the id itself. Ids 1 to 7 pass id plus one,
            // so id 1 gives 2 and id 7 gives 8.
            case 1: addOnContextAvailableListener(new ActivityContextListener(this, 2)); break;
            case 2: addOnContextAvailableListener(new ActivityContextListener(this, 3)); break;
            case 3: addOnContextAvailableListener(new ActivityContextListener(this, 4)); break;
            case 4: addOnContextAvailableListener(new ActivityContextListener(this, 5)); break;
            case 5: addOnContextAvailableListener(new ActivityContextListener(this, 6)); break;
            case 6: addOnContextAvailableListener(new ActivityContextListener(this, 7)); break;
            case 7: addOnContextAvailableListener(new ActivityContextListener(this, 8)); break;
            // Id 8 breaks the plus-one pattern and passes 12, so the numbers 9, 10 and 11 are
            // never passed by any case of this switch.
            case 8: addOnContextAvailableListener(new ActivityContextListener(this, 12)); break;
            // Ids 9 to 15 pass id plus four. For example, id 9 gives 13, id 12 gives 16 and id 15
            // gives 19.
            case 9: addOnContextAvailableListener(new ActivityContextListener(this, 13)); break;
            case 10: addOnContextAvailableListener(new ActivityContextListener(this, 14)); break;
            case 11: addOnContextAvailableListener(new ActivityContextListener(this, 15)); break;
            case 12: addOnContextAvailableListener(new ActivityContextListener(this, 16)); break;
            case 13: addOnContextAvailableListener(new ActivityContextListener(this, 17)); break;
            case 14: addOnContextAvailableListener(new ActivityContextListener(this, 18)); break;
            case 15: addOnContextAvailableListener(new ActivityContextListener(this, 19)); break;
            // Ids 16 to 21 pass id plus five, so 16 gives 21 and 21 gives 26. The number 20 is
            // skipped and is never passed by any case.
            case 16: addOnContextAvailableListener(new ActivityContextListener(this, 21)); break;
            case 17: addOnContextAvailableListener(new ActivityContextListener(this, 22)); break;
            case 18: addOnContextAvailableListener(new ActivityContextListener(this, 23)); break;
            case 19: addOnContextAvailableListener(new ActivityContextListener(this, 24)); break;
            case 20: addOnContextAvailableListener(new ActivityContextListener(this, 25)); break;
            case 21: addOnContextAvailableListener(new ActivityContextListener(this, 26)); break;
            // Id 22 passes 29, the highest number in the table. No case passes 27 or 28.
            case 22: addOnContextAvailableListener(new ActivityContextListener(this, 29)); break;
            // Id 23 passes 1, the same number the default branch passes. So id 23 and every
            // unlisted id register listeners with an equal second argument.
            case 23: addOnContextAvailableListener(new ActivityContextListener(this, 1)); break;
            // Ids 24 to 29 pass id minus 21, so 24 gives 3 and 29 gives 8. These repeat the
            // numbers passed by ids 2 to 7. For example, ids 2 and 24 both pass 3.
            case 24: addOnContextAvailableListener(new ActivityContextListener(this, 3)); break;
            case 25: addOnContextAvailableListener(new ActivityContextListener(this, 4)); break;
            case 26: addOnContextAvailableListener(new ActivityContextListener(this, 5)); break;
            case 27: addOnContextAvailableListener(new ActivityContextListener(this, 6)); break;
            case 28: addOnContextAvailableListener(new ActivityContextListener(this, 7)); break;
            case 29: addOnContextAvailableListener(new ActivityContextListener(this, 8)); break;
            // Every id outside 1 to 29 ends here and passes 1. This includes 0, which
            // injectActivity treats as NewConversationDetailsActivity, as well as negative values.
            // Trace: id 0 registers listener number 1 and later runs
            // injectNewConversationDetailsActivity.
            default: addOnContextAvailableListener(new ActivityContextListener(this, 1)); break;
        }
    }

    /**
     * Branch for id 0, whose constructor case is the default and so registers listener number 1.
     * It fills the ten fields shared by every branch and then permissionsService. All values come
     * from the singleton component reached through the generated component.
     */
    private void injectNewConversationDetailsActivity() {
        // The guard and the assignment below make this method idempotent per instance. Calling it
        // again after the first pass changes nothing.
        if (!injected6) {
            injected6 = true;
            // generatedComponent() must return an object that is both a
            // NewConversationDetailsComponent and a ViewModelComponent, because it is cast to the
            // first here and to the second two lines down. Otherwise ClassCastException is thrown
            // after injected6 is already true.
            NewConversationDetailsComponent injectorComponent = (NewConversationDetailsComponent) generatedComponent();
            // Succeeds only when the runtime class is NewConversationDetailsActivity or a subclass
            // of it. For that reason, id 0 must be used only by that activity.
            NewConversationDetailsActivity instance = (NewConversationDetailsActivity) this;
            // singletonComponent is the source of every provider read in this method. The
            // activity-level component serves only to reach it.
            NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
            // Every branch calls get() in the same order: navigator, app-update helper, router,
            // flag holder, timeout manager, security hub, connectivity monitor, device settings,
            // login status, file storage, and then the extras for that activity.
            instance.navigator = (Navigator2) component.navigatorProvider.get();
            // The app-update helper is bound under the analytics tracker's provider name.
            instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
            // In every branch this field holds whatever activityRouterProvider returns, cast to
            // ActivityRouter. Its type here is set by that cast, not by the field's name.
            instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
            // analytics receives the FlagHolder from flagHolderProvider. That type comes from the
            // cast, and a provider returning anything else throws ClassCastException here.
            instance.analytics = (FlagHolder) component.flagHolderProvider.get();
            TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
            SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
            // From this line through fileStorage, four more shared fields are filled from their
            // own providers. Each one casts the result to the declared type.
            instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
            instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
            instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
            // fileStorage is the last of the shared reads. Anything specific to one activity is
            // read after it.
            instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
            // Only this activity and GalleryActivity take the permissions service.
            instance.permissionsService = (PermissionsService) component.permissionsServiceProvider.get();
        }
    }

    /**
     * Branch for id 1, which registers listener number 2. It fills only the shared fields,
     * reaching the singleton component through CropImageComponent and then ViewModelComponent.
     */
    private void injectCropImageActivity() {
        if (!injected6) {
            injected6 = true;
            // Used only as the source of the ViewModelComponent cast below, so the generated
            // component for CropImageActivity must implement both types.
            CropImageComponent injectorComponent = (CropImageComponent) generatedComponent();
            // this must be a CropImageActivity. The id 1 passed to the constructor is what routes
            // control here.
            CropImageActivity instance = (CropImageActivity) this;
            NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
            instance.navigator = (Navigator2) component.navigatorProvider.get();
            instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
            instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
            instance.analytics = (FlagHolder) component.flagHolderProvider.get();
            TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
            SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
            instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
            instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
            instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
            instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
        }
    }

    /**
     * Branch for id 2, which registers listener number 3, the same number as id 24. Besides the
     * shared fields it sets viewModel5 from the activity-level component. That is why the
     * ViewModelComponent cast is kept in a local instead of used only inline.
     */
    private void injectNewPhotoPatientDetailsAndConsentActivity() {
        if (!injected6) {
            injected6 = true;
            NewPhotoPatientDetailsComponent injectorComponent = (NewPhotoPatientDetailsComponent) generatedComponent();
            NewPhotoPatientDetailsAndConsentActivity instance = (NewPhotoPatientDetailsAndConsentActivity) this;
            // Kept as a local because two things are read from it: singletonComponent on the next
            // line and cachedProviderA at the end of the method.
            ViewModelComponent viewModelInjector = (ViewModelComponent) injectorComponent;
            NotificationReceiverComponent component = viewModelInjector.singletonComponent;
            instance.navigator = (Navigator2) component.navigatorProvider.get();
            instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
            instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
            instance.analytics = (FlagHolder) component.flagHolderProvider.get();
            TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
            SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
            instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
            instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
            instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
            instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
            // Unlike the shared fields, viewModel5 comes from cachedProviderA on the
            // ViewModelComponent, not from singletonComponent. The same pattern uses
            // cachedProviderB for id 5, C for id 26 and D for id 27.
            instance.viewModel5 = (ApplicationRefHolderA) viewModelInjector.cachedProviderA.get();
        }
    }

    // Injects the dependencies of the concrete activity selected by activityId, only once.
    @Override
    public final void injectActivity() {
        // Ids 0 to 28 each name one activity class. Any other value falls to the default branch
        // and is treated as ProfessionVerificationActivity. This includes 29, which the
        // constructor maps to listener number 8.
        switch (activityId) {
            // The first three ids delegate to private methods. The rest run inline with the same
            // shape: check the guard, set it, cast, then fill fields.
            case 0: injectNewConversationDetailsActivity(); break;
            case 1: injectCropImageActivity(); break;
            case 2: injectNewPhotoPatientDetailsAndConsentActivity(); break;
            // Id 3 registers listener number 4, the same number as id 25. It injects
            // NewIxreRaActivity through NewIxreRaComponent and fills the shared fields only.
            case 3: {
                if (!injected6) {
                    // As in every branch, the flag is set before the first cast. A
                    // ClassCastException below therefore still leaves this instance marked as
                    // injected.
                    injected6 = true;
                    NewIxreRaComponent injectorComponent = (NewIxreRaComponent) generatedComponent();
                    NewIxreRaActivity instance = (NewIxreRaActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
            // Id 4 registers listener number 5, the same number as id 26. It injects
            // NewChatActivity. The generated component is first cast to ChatSearchMarker, so the
            // component built for this activity must implement that type as well as
            // ViewModelComponent.
            case 4: {
                if (!injected6) {
                    injected6 = true;
                    ChatSearchMarker injectorComponent = (ChatSearchMarker) generatedComponent();
                    NewChatActivity instance = (NewChatActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
            // Id 5 registers listener number 6, the same number as id 27.
            // EditPatientDetailsActivity gets the shared fields, then viewModel6 from
            // cachedProviderB on the ViewModelComponent rather than the singleton one.
            case 5: {
                if (!injected6) {
                    injected6 = true;
                    EditPatientDetailsInjectorComponent injectorComponent = (EditPatientDetailsInjectorComponent) generatedComponent();
                    EditPatientDetailsActivity instance = (EditPatientDetailsActivity) this;
                    // Kept as a local for the same reason as in the id 2 branch: cachedProviderB
                    // is read from it after the shared fields.
                    ViewModelComponent viewModelInjector = (ViewModelComponent) injectorComponent;
                    NotificationReceiverComponent component = viewModelInjector.singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                    // The cast fixes the type as ApplicationRefHolderB. The field name viewModel6
                    // does not tell which holder class it carries.
                    instance.viewModel6 = (ApplicationRefHolderB) viewModelInjector.cachedProviderB.get();
                }
                break;
            }
            // Id 6 registers listener number 7, the same number as id 28. VideoCallActivity
            // receives the shared fields, then reads the permissions service provider, then sets
            // clientSession.
            case 6: {
                if (!injected6) {
                    injected6 = true;
                    VideoCallComponent injectorComponent = (VideoCallComponent) generatedComponent();
                    VideoCallActivity instance = (VideoCallActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                    PermissionsService presenter = (PermissionsService) component.permissionsServiceProvider.get();
                    // clientSession receives the object from callPreferencesProvider, cast to
                    // CallPreferences. This is the only branch that reads that provider.
                    instance.clientSession = (CallPreferences) component.callPreferencesProvider.get();
                }
                break;
            }
            // Id 7 registers listener number 8. Id 29 also registers number 8, but it injects as
            // ProfessionVerificationActivity through the default branch. VideoCallEndedActivity
            // gets the shared fields only.
            case 7: {
                if (!injected6) {
                    injected6 = true;
                    VideoCallEndedComponent injectorComponent = (VideoCallEndedComponent) generatedComponent();
                    VideoCallEndedActivity instance = (VideoCallEndedActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
            // Id 8 registers listener number 12, the first number past the plus-one run.
            // CameraActivity gets the shared fields through CameraComponent.
            case 8: {
                if (!injected6) {
                    injected6 = true;
                    CameraComponent injectorComponent = (CameraComponent) generatedComponent();
                    CameraActivity instance = (CameraActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
            // Id 9 registers listener number 13. MediaManageActivity is injected after the
            // generated component is checked as MediaListener and then as ViewModelComponent.
            case 9: {
                if (!injected6) {
                    injected6 = true;
                    MediaListener injectorComponent = (MediaListener) generatedComponent();
                    MediaManageActivity instance = (MediaManageActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
            // Id 10 registers listener number 14. ContactDetailsActivity gets the shared fields.
            // This branch also calls get() on the conversation repository and contact sync
            // providers, so both bindings must resolve for injection to finish.
            case 10: {
                if (!injected6) {
                    injected6 = true;
                    ContactDetailsComponent injectorComponent = (ContactDetailsComponent) generatedComponent();
                    ContactDetailsActivity instance = (ContactDetailsActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                    ConversationRepository conversationRepository = (ConversationRepository) component.conversationRepositoryProvider.get();
                    ContactSyncService contactSyncService = (ContactSyncService) component.contactSyncServiceProvider.get();
                }
                break;
            }
            // Id 11 registers listener number 15. EmailInviteActivity gets the shared fields only,
            // through EmailInviteComponent.
            case 11: {
                if (!injected6) {
                    injected6 = true;
                    EmailInviteComponent injectorComponent = (EmailInviteComponent) generatedComponent();
                    EmailInviteActivity instance = (EmailInviteActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
            // Id 12 registers listener number 16. AddColleaguesActivity gets the shared fields and
            // then pendingConnections.
            case 12: {
                if (!injected6) {
                    injected6 = true;
                    AddColleaguesComponent injectorComponent = (AddColleaguesComponent) generatedComponent();
                    AddColleaguesActivity instance = (AddColleaguesActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                    // pendingConnections takes the SessionMarker from sessionMarkerProvider. This
                    // is the same provider that fills MainActivity's sessionMarker field in the id
                    // 16 branch.
                    instance.pendingConnections = (SessionMarker) component.sessionMarkerProvider.get();
                }
                break;
            }
            // Id 13 registers listener number 17. MediaExportActivity is reached after the
            // component is checked as MediaExportMarker and fills the shared fields only.
            case 13: {
                if (!injected6) {
                    injected6 = true;
                    MediaExportMarker injectorComponent = (MediaExportMarker) generatedComponent();
                    MediaExportActivity instance = (MediaExportActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
            // Id 14 registers listener number 18. PDFEditorActivity gets the shared fields only,
            // through PDFEditorComponent.
            case 14: {
                if (!injected6) {
                    injected6 = true;
                    PDFEditorComponent injectorComponent = (PDFEditorComponent) generatedComponent();
                    PDFEditorActivity instance = (PDFEditorActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
            // Id 15 registers listener number 19. SearchConsentFormActivity gets the shared fields
            // only, through SearchConsentFormComponent.
            case 15: {
                if (!injected6) {
                    injected6 = true;
                    SearchConsentFormComponent injectorComponent = (SearchConsentFormComponent) generatedComponent();
                    SearchConsentFormActivity instance = (SearchConsentFormActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
            // Id 16 registers listener number 21. MainActivity is the branch with the most reads:
            // after the ten shared ones it makes seventeen more get() calls, and any one of them
            // throwing stops the rest with injected6 already set.
            case 16: {
                if (!injected6) {
                    injected6 = true;
                    MainComponent injectorComponent = (MainComponent) generatedComponent();
                    MainActivity instance = (MainActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                    JwtTokenParser jwtTokenParser = (JwtTokenParser) component.jwtTokenParserProvider.get();
                    // sessionMarker uses the same provider as AddColleaguesActivity's
                    // pendingConnections.
                    instance.sessionMarker = (SessionMarker) component.sessionMarkerProvider.get();
                    // mainNavigator is a MainNavigator from its own provider, separate from the
                    // Navigator2 stored in navigator above.
                    instance.mainNavigator = (MainNavigator) component.mainNavigatorProvider.get();
                    MessageListener messageListener = (MessageListener) component.messageListenerProvider.get();
                    SharedPreferences sharedPreferences = (SharedPreferences) component.sharedPreferencesProvider.get();
                    // marker and imageUrlResolver are both cast to Marker, but they are read from
                    // two different providers, markerProvider and imageUrlResolver.
                    instance.marker = (Marker) component.markerProvider.get();
                    instance.connectionStatusInteractor = (ConnectionStatusInteractor) component.connectionStatusInteractorProvider.get();
                    instance.profileListener = (ProfileListener) component.profileListenerProvider.get();
                    instance.logger = (Logger2) component.loggerProvider.get();
                    // settingsRepositoryProvider is read again for syncInteractor below. Whatever
                    // it returns must therefore be castable to both SettingsRepository and
                    // domain.SyncInteractor, or the second cast throws.
                    instance.settingsRepository = (SettingsRepository) component.settingsRepositoryProvider.get();
                    // notificationChannels is the last of the fields read here before the group
                    // that uses fully qualified types.
                    instance.notificationChannels = (NotificationChannels) component.notificationChannelsProvider.get();
                    // The first commit's MainActivity fields that the lines above leave unset.
                    instance.userInfoRepo = (app.repository2.UserInfoRepository) component.userInfoRepository.get();
                    instance.imageUrlResolver = (Marker) component.imageUrlResolver.get();
                    // workspaceInteractor, conversationInteractor, syncInteractor and
                    // fcmInteractor use fully qualified casts because those types are not imported
                    // at the top of the file.
                    instance.workspaceInteractor = (app.storage.WorkspaceInteractor) component.workspaceInteractorProvider.get();
                    instance.conversationInteractor = (app.auth2.ConversationInteractor) component.conversationInteractorProvider.get();
                    // In the first commit the eight lines from sessionMarker on pair, in order, with MainActivity's
                    // eight fields from userInfoRepo on; syncInteractor's partner is settingsRepository, so it
                    // takes the same object (sync.UserSyncRepository, both SettingsRepository and SyncInteractor).
                    instance.syncInteractor = (domain.SyncInteractor) component.settingsRepositoryProvider.get();
                    // fcmInteractorProvider is read by no other branch. It is the final read for
                    // MainActivity.
                    instance.fcmInteractor = (interactor.FcmInteractor) component.fcmInteractorProvider.get();
                }
                break;
            }
            // Id 17 registers listener number 22. ConversationActivity gets the shared fields
            // only, through ConversationComponent from app.conversation3.
            case 17: {
                if (!injected6) {
                    injected6 = true;
                    ConversationComponent injectorComponent = (ConversationComponent) generatedComponent();
                    ConversationActivity instance = (ConversationActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
            // Id 18 registers listener number 23. CreateConversationActivity gets the shared
            // fields, then a presenter from messageListenerProvider.
            case 18: {
                if (!injected6) {
                    injected6 = true;
                    CreateConversationComponent injectorComponent = (CreateConversationComponent) generatedComponent();
                    CreateConversationActivity instance = (CreateConversationActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                    // presenter in this activity is a MessageListener, unlike the fields of the
                    // same name in NewConversationDetailsActivity and CylaToResultActivity.
                    instance.presenter = (MessageListener) component.messageListenerProvider.get();
                }
                break;
            }
            // Id 19 registers listener number 24. EditExternalUserDetailsActivity gets the shared
            // fields only, through EditExternalUserDetailsComponent.
            case 19: {
                if (!injected6) {
                    injected6 = true;
                    EditExternalUserDetailsComponent injectorComponent = (EditExternalUserDetailsComponent) generatedComponent();
                    EditExternalUserDetailsActivity instance = (EditExternalUserDetailsActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
            // Id 20 registers listener number 25. ConversationPickerActivity gets the shared
            // fields and then viewModel12.
            case 20: {
                if (!injected6) {
                    injected6 = true;
                    ConversationPickerComponent injectorComponent = (ConversationPickerComponent) generatedComponent();
                    ConversationPickerActivity instance = (ConversationPickerActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                    // viewModel12 is filled from messageListenerProvider, the provider that also
                    // fills MainActivity's local read and CreateConversationActivity's presenter.
                    // Its type is MessageListener by the cast.
                    instance.viewModel12 = (MessageListener) component.messageListenerProvider.get();
                }
                break;
            }
            // Id 21 registers listener number 26. CreateOrRalnoRelActivity gets the shared fields
            // only, through CreateOrRalnoRelComponent.
            case 21: {
                if (!injected6) {
                    injected6 = true;
                    CreateOrRalnoRelComponent injectorComponent = (CreateOrRalnoRelComponent) generatedComponent();
                    CreateOrRalnoRelActivity instance = (CreateOrRalnoRelActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
            // Id 22 registers listener number 29, the highest number passed by any constructor
            // case. CylaToResultActivity gets the shared fields and a presenter built with new
            // rather than read from a provider.
            case 22: {
                if (!injected6) {
                    injected6 = true;
                    CylaToResultComponent injectorComponent = (CylaToResultComponent) generatedComponent();
                    CylaToResultActivity instance = (CylaToResultActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                    // This value is not taken from a provider. Each injection creates a new
                    // CylaToHolder for this activity instance.
                    instance.presenter = new CylaToHolder();
                }
                break;
            }
            // Id 23 registers listener number 1, the same number as the constructor's default
            // branch. NotificationSoundActivity gets the shared fields and two extra fields from
            // the ringtone and notification manager providers.
            case 23: {
                if (!injected6) {
                    injected6 = true;
                    NotificationSoundComponent injectorComponent = (NotificationSoundComponent) generatedComponent();
                    NotificationSoundActivity instance = (NotificationSoundActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                    // ringtoneManager and ringtoneStore come from two separate providers, and
                    // ringtoneStore takes the notification manager. Go by the casts, not the
                    // field names.
                    instance.ringtoneManager = (CeloRingtoneManager) component.ringtoneManagerProvider.get();
                    instance.ringtoneStore = (CeloNotificationManager) component.notificationManagerProvider.get();
                }
                break;
            }
            // Id 24 registers listener number 3, the same number as id 2. GalleryActivity gets the
            // shared fields, then AppModule.provideIoDispatcher is called with the component's
            // appModule, then permissionsService is set.
            case 24: {
                if (!injected6) {
                    injected6 = true;
                    GalleryComponent injectorComponent = (GalleryComponent) generatedComponent();
                    GalleryActivity instance = (GalleryActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                    AppModule.provideIoDispatcher(component.appModule);
                    // permissionsService takes the same binding as NewConversationDetailsActivity's.
                    instance.permissionsService = (PermissionsService) component.permissionsServiceProvider.get();
                }
                break;
            }
            case 25: {
                if (!injected6) {
                    injected6 = true;
                    TeamDetailsComponent injectorComponent = (TeamDetailsComponent) generatedComponent();
                    TeamDetailsActivity instance = (TeamDetailsActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
            // Id 26 registers listener number 5, the same number as id 4. ClockOutActivity gets
            // the shared fields and a viewModelFactory from cachedProviderC.
            case 26: {
                if (!injected6) {
                    injected6 = true;
                    ClockOutInjectorComponent injectorComponent = (ClockOutInjectorComponent) generatedComponent();
                    ClockOutActivity instance = (ClockOutActivity) this;
                    // Kept as a local, as in ids 2, 5 and 27, so cachedProviderC can be read from
                    // the ViewModelComponent after the singleton fields.
                    ViewModelComponent viewModelInjector = (ViewModelComponent) injectorComponent;
                    NotificationReceiverComponent component = viewModelInjector.singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                    // The cast fixes this field as ApplicationRefHolderC. CreateTeamActivity's
                    // field of the same name gets ApplicationRefHolderD instead.
                    instance.viewModelFactory = (ApplicationRefHolderC) viewModelInjector.cachedProviderC.get();
                }
                break;
            }
            // Id 27 registers listener number 6, the same number as id 5. CreateTeamActivity gets
            // the shared fields and viewModelFactory from cachedProviderD on the
            // ViewModelComponent.
            case 27: {
                if (!injected6) {
                    injected6 = true;
                    CreateTeamInjectorComponent injectorComponent = (CreateTeamInjectorComponent) generatedComponent();
                    CreateTeamActivity instance = (CreateTeamActivity) this;
                    ViewModelComponent viewModelInjector = (ViewModelComponent) injectorComponent;
                    NotificationReceiverComponent component = viewModelInjector.singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                    instance.viewModelFactory = (ApplicationRefHolderD) viewModelInjector.cachedProviderD.get();
                }
                break;
            }
            // Id 28 registers listener number 7, the same number as id 6. It is the last explicit
            // id, and IdentityVerificationActivity gets the shared fields only.
            case 28: {
                if (!injected6) {
                    injected6 = true;
                    IdentityVerificationComponent injectorComponent = (IdentityVerificationComponent) generatedComponent();
                    IdentityVerificationActivity instance = (IdentityVerificationActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
            // Reached for 29 and for any id below 0 or above 28. The cast of this then requires
            // ProfessionVerificationActivity, so any other subclass given an unlisted id fails
            // with ClassCastException once injection runs.
            default: {
                if (!injected6) {
                    injected6 = true;
                    // As in the other branches, the generated component must implement both
                    // ProfessionVerificationComponent and ViewModelComponent for the casts here
                    // and two lines down to succeed.
                    ProfessionVerificationComponent injectorComponent = (ProfessionVerificationComponent) generatedComponent();
                    ProfessionVerificationActivity instance = (ProfessionVerificationActivity) this;
                    NotificationReceiverComponent component = ((ViewModelComponent) injectorComponent).singletonComponent;
                    instance.navigator = (Navigator2) component.navigatorProvider.get();
                    instance.appUpdateHelper = (AppUpdateHelper) component.analyticsTrackerProvider.get();
                    instance.appVersionWarningRepository = (ActivityRouter) component.activityRouterProvider.get();
                    instance.analytics = (FlagHolder) component.flagHolderProvider.get();
                    TimeoutManager timeoutManager = (TimeoutManager) component.timeoutManagerProvider.get();
                    SecurityHub securityHub = (SecurityHub) component.securityHubProvider.get();
                    instance.connectivityMonitor = (ConnectivityMonitor) component.connectivityMonitorProvider.get();
                    instance.deviceSettingsProvider = (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    instance.loginStatusRepo = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
                    // After this write the branch ends. The activity's fields are the only output
                    // of injectActivity, and a later call does nothing because injected6 is now
                    // true.
                    instance.fileStorage = (FileStorage) component.fileStorageProvider.get();
                }
                break;
            }
        }
    }
}
