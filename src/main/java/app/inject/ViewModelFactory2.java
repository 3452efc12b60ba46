/*
 * Creates, on each call to get(), one object picked by two ints fixed at construction. A kind of 0
 * builds one of four holder classes from this factory alone; any other kind uses index 0 to 85 to
 * pick a view model (or the ContactListStore at 76). Each view model's constructor arguments come
 * from the provider fields of the shared AppComponent container, each cast to the parameter type.
 * Some also take an IO dispatcher from AppModule or the container's Context. Nothing is cached
 * here, and an index outside the valid range for its kind throws AssertionError.
 */
package app.inject;

import android.content.Context;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import app.auth2.ChatConversation;
import app.auth2.ChatListener;
import app.auth2.ConnectionStatusInteractor;
import app.auth2.CreateChatInteractor;
import app.auth2.ContactListener;
import app.auth2.ContactRepositoryApi;
import app.auth2.ContactSyncService;
import app.auth2.ConversationInteractor;
import app.auth2.ConversationListInteractor;
import app.auth2.ConversationSyncRepository;
import app.auth2.LeaveConversationInteractor;
import domain.SessionInteractor;
import app.auth2.MessageInteractor;
import app.auth2.MessageListener;
import app.auth2.NotificationListener;
import app.auth2.SearchListener;
import app.auth2.StickyLoadSession;
import app.auth2.SupportedCountryInteractor;
import app.auth2.SyncListener;
import app.auth2.TeamInteractor;
import app.auth2.TeamListener;

import app.chat.externalchat.ContactListStore;
import app.chat.externalchat.ConversationListViewModel;
import app.chat.externalchat.ConversationUpdateViewModel;
import app.chat.externalchat.CreateConversationViewModel;
import app.chat.externalchat.ExternalChatViewModel;
import app.chat.externalchat.MessageViewModel;
import app.chat.externalchat.NetworkStatusViewModel;
import app.chat.externalchat.TeamChatViewModel;
import app.chat.externalchat.TeamListViewModel;
import app.chat.externalchat.UnreadCountViewModel;
import app.chat.externalchat.UserInfoViewModel;
import app.chat.externalchat.UserStateViewModel;

import app.audio2.AudioDeviceFinder;
import app.config.ConfigProvider;
import app.connection.SocketConnectionDataSource;
import app.connections.NetworkViewModel;
import app.connections2.AddColleaguesViewModel;
import app.connections2.AddConnectionsViewModel;
import app.consent2.ConsentViewModel;
import app.consent3.ConsentSearchViewModel;
import app.consent3.SearchConsentViewModel;
import app.consent4.PatientDataViewModel;
import app.contacts.ContactsService;
import app.contacts2.PendingStateViewModel;
import app.contacts4.ChatSettingsViewModel;
import app.contacts4.CreateChatViewModel;
import app.contacts4.NewTeamChatViewModel;
import app.contacts4.IxreRaViewModel;
import app.contacts4.ParticipantShareViewModel;
import app.conversation.create.CreateConversationInteractor;
import app.conversation.settings.ConversationSettingsViewModel;
import app.conversation3.ConversationMediaViewModel;
import app.conversation4.ConversationDetailsViewModel;
import app.conversation4.ConversationViewModel2;
import app.conversation6.ReferenceDataSource;
import app.country.CountrySelectViewModel;
import reporting.CrashReporter;
import app.crop.CropImageViewModel;
import app.database.AppDatabase2;
import app.database.MessageDaoHolder;
import app.database.SuspendTask;
import app.device.error.BlockedUsersRepository;
import app.di.AppModule;
import app.gallery.GalleryViewModel;
import app.media.MediaComponents;
import app.media.details.MediaDetailsViewModel;
import app.media2.MediaFileManager;
import app.media2.SecureLibraryViewModel;
import app.membership.ParticipantRepository;
import app.messages.search.SearchViewModel;
import app.network.CeloApiService;
import app.network.OnboardApi;
import app.notifications.NotificationPreviewViewModel;
import app.notifications2.CeloNotificationManager;
import app.notifications2.CeloRingtoneManager;
import app.notifications2.ConnectivityMonitor;
import accountcreate.EmailInputViewModel;
import app.ixrera.IxreRaViewModel2;
import app.ixrera.IxreRaViewModel3;
import jf.CreatePasswordViewModel;
import app.patient.CylaToViewModel;
import app.pdf.PdfViewModel;
import app.profile.ProfileDetailsViewModel;
import app.profile.ProfileViewModel;
import profile.VerificationViewModel;
import app.profile.email.AddPrimaryEmailViewModel;
import app.profile.email.EmailConfirmationViewModel;
import app.profile.settings.SettingsViewModel;
import app.profession.ProfessionViewModel;
import app.repository2.ConnectionCallback;
import app.repository2.ConnectionRequestsStatusRepository;
import app.repository2.ConsentFormRepository;
import app.repository2.ContactRepository;
import app.repository2.ConversationListener;
import app.repository2.ConversationListener2;
import app.repository2.ConversationObserver;
import app.repository2.ConversationObserver2;
import app.repository2.ConversationRepository;
import app.repository2.DataRegionRepository;
import app.repository2.LoginStatusRepository;
import app.repository2.MediaRepository;
import app.repository2.Searchable;
import app.repository2.SessionListener;
import app.repository2.SessionMarker;
import app.repository2.Source;
import app.repository2.TeamCallback;
import app.search.photos.MediaSearchViewModel;
import app.security.SecurityHub;
import app.settings.GeneralSettingsViewModel;
import app.storage.ActivityFeedInteractor;
import app.storage.BlockListInteractor;
import app.storage.CallInteractor;
import app.storage.ConversationChangeInteractor;
import app.conversation2.ContextProvider;
import app.storage.WorkspaceCreationPort;
import app.storage.GetCurrentLoginUserInteractor;
import app.storage.GetTeamConversationPagingInteractor;
import app.storage.LocalStorageInteractor;
import app.storage.Logger2;
import app.interactor.ExternalChatInteractor;
import app.storage.NetworkStatusInteractor;
import app.storage.NewTeamChatInteractor;
import app.storage.PatientDataInteractor;
import app.storage.PdfExportInteractor;
import app.storage.SessionObserver;
import app.storage.SettingsStore;
import app.storage.WorkspaceInteractor;
import app.ui.conversationpicker.ConversationPickerViewModel;
import app.ui.dialog.StateViewModel;
import app.ui.export.MediaExportViewModel;
import app.ui.main.MainViewModel;
import app.ui.patient.PatientFileViewModel;
import app.ui.privacy.PrivacySettingsViewModel;
import app.ui.verification.IdentityVerificationViewModel;
import app.videocall.ConversationHeaderViewModel;
import app.videocall.VideoCallStatusViewModel;
import app.videocall.VideoCallViewModel;
import app.welcome.WelcomeViewModel;
import app.welcome.WelcomeViewModel2;
import app.welcome.workspace.WorkspaceDetailsViewModel2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.UiEvent;
import nz.co.dravonia.app.ui.messages.conversation.ConversationPreviewViewModel;
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel;

import auth.BiometricUtil;
import preferences.DeviceSettingsProvider;
import activityfeed.ActivityFeedViewModel;
import addmembers.AddMembersViewModel;
import forgotpassword.ForgotPasswordViewModel;
import ralnorel.WorkspaceViewModel;
import pin.ui.PinViewModel;
import privacy.PrivacyViewModel;
import profession.ProfessionListViewModel;
import videocall.CallViewModel;
import workspace.CreateWorkspaceViewModel;
import workspace.WorkspaceDetailsViewModel;
import workspace.onboarding.AddWorkspaceViewModel;
import app.patientfile.PatientFileRepository;

/**
 * Provider that builds the object selected by {@code kind} and {@code index}.
 */
public final class ViewModelFactory2 implements Provider {
    /**
     * Only 0 is tested against: 0 selects the four-entry holder group, and every other value,
     * negative ones included, selects the 86-entry table. The two ints are therefore not
     * symmetric.
     */
    public final int kind;

    /**
     * Every dependency in the table comes through this object's provider fields, its contextHolder
     * and its singletonComponent. The kind 0 branch never reads it, and neither do indices 18, 40,
     * 53, 65 and 70, whose constructors take no arguments.
     */
    public final AppComponent container;

    /**
     * Valid values depend on kind: 0 to 3 when kind is 0, and 0 to 85 otherwise. No range check
     * happens until get() runs.
     */
    public final int index;

    /**
     * Parameters arrive as container, index, kind, which differs from the field order. Nothing is
     * checked here. For example, (c, 17, 1) later builds ConversationViewModel. Swapping the ints
     * to (c, 1, 17) still lands in the table, because 17 is non-zero, and builds
     * ActivityFeedViewModel instead, so a swap fails silently.
     */
    public ViewModelFactory2(AppComponent container, int index, int kind) {
        this.kind = kind;
        this.container = container;
        this.index = index;
    }

    /**
     * Every branch either returns a newly constructed object or throws, so the result is never
     * null and never a reused instance. Any sharing of dependencies is decided by the container's
     * providers, not here. Java evaluates constructor arguments left to right, so each case calls
     * its providers in parameter order, at the moment get() is invoked.
     */
    @Override
    public final Object get() {
        // Only the kind 0 branch uses this. Indices 0 to 3 each assign it and any other index
        // throws, so the initial null is never returned.
        Object number = null;
        // Only two outcomes exist: 0, and the default branch for every other kind.
        switch (this.kind) {
            case 0:
                // The nested tests peel off 0, 1, 2 and 3 in turn. For example, index 2 fails the
                // first two tests, passes the third and builds ApplicationRefHolderC.
                if (this.index != 0) {
                    if (this.index != 1) {
                        if (this.index != 2) {
                            if (this.index != 3) {
                                // Reached for kind 0 with any index other than 0 to 3, such as 4
                                // or -1. The index becomes the error's message.
                                throw new AssertionError(this.index);
                            } else {
                                // All four objects in this group receive this factory itself
                                // rather than individual dependencies: the holders A to D that
                                // ViewModelComponent's cachedProviderA to D hand to ActivityInjector
                                // (index 0 is A, 3 is D).
                                number = new ApplicationRefHolderD(this);
                            }
                        } else {
                            number = new ApplicationRefHolderC(this);
                        }
                    } else {
                        number = new ApplicationRefHolderB(this);
                    }
                } else {
                    number = new ApplicationRefHolderA(this);
                }
                // Always holds one of the four holders here, because the only other path threw.
                return number;
            // Every non-zero kind reaches this table, keyed solely by index.
            default:
                switch (this.index) {
                    case 0:
                        // Many entries take the object from flagHolder cast to FlagHolder. Index
                        // 42 casts that same provider's result to AnalyticsTracker, so that object
                        // must satisfy both types or only the failing index throws
                        // ClassCastException.
                        return new EmailInputViewModel((OnboardApi) this.container.onboardApi.get(), (DataRegionRepository) this.container.dataRegionRepository.get(), (FlagHolder) this.container.flagHolder.get());
                    case 1:
                        // NetworkStatusInteractor from networkStatusInteractor is the most widely
                        // shared dependency in the table, appearing in more than twenty entries.
                        return new ActivityFeedViewModel((ActivityFeedInteractor) this.container.activityFeedInteractor.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), (FlagHolder) this.container.flagHolder.get());
                    case 2:
                        // The Marker from the marker provider also goes to 6, 32, 47, 50, 52, 54,
                        // 56 and 83. Index 82 casts the same provider to MediaUrlBuilder.
                        return new AddConnectionsViewModel((ContactRepository) this.container.contactRepository.get(), (ConnectionRequestsStatusRepository) this.container.connectionRequestsStatusRepository.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), (Marker) this.container.marker.get());
                    case 3:
                        // The provider field names do not match the types cast to: sessionListener
                        // yields a TeamRepository here and at 74. sessionMarker yields a
                        // UserInfoRepository here but a SessionMarker at 11, 23 and many others,
                        // so one object must implement every type asked of it.
                        return new AddMembersViewModel((app.repository2.TeamRepository) this.container.sessionListener.get(), (app.repository2.UserInfoRepository) this.container.sessionMarker.get(), (ContactRepository) this.container.contactRepository.get());
                    case 4:
                        // AppModule.provideIoDispatcher is called afresh on every get(), passing
                        // the container's singletonComponent. Fourteen more entries take this
                        // dispatcher and receive whatever that method returns.
                        return new AddWorkspaceViewModel((FlagHolder) this.container.flagHolder.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 5:
                        // The connectivityMonitor provider is cast to LocalAuthenticationManager.
                        // No other entry reads that provider.
                        return new WelcomeViewModel((app.notifications2.LocalAuthenticationManager) this.container.connectivityMonitor.get(), (DeviceSettingsProvider) this.container.deviceSettingsProvider.get(), (SecurityHub) this.container.securityHub.get());
                    case 6:
                        return new ProfileViewModel((Marker) this.container.marker.get());
                    case 7:
                        // notificationListener is cast to MessageInteractor here and at 17 and 39,
                        // but to NotificationListener at 14, 16 and 43. syncListener is
                        // UserInfoInteractor here and SyncListener at 43.
                        return new ConversationMediaViewModel((app.auth2.MessageInteractor) this.container.notificationListener.get(), (domain.UserInfoInteractor) this.container.syncListener.get());
                    case 8:
                        return new app.blocklist.BlockListViewModel((BlockListInteractor) this.container.blockListInteractor.get());
                    case 9:
                        // conversationSyncRepository is cast to ConsentFormLoader here and to
                        // ConversationSyncRepository at 11. conversationObserver2 is cast to
                        // WorkspaceRepository here and at 12 and 36, but to ConversationObserver2
                        // at 71 and 84.
                        return new EmailConfirmationViewModel((CeloApiService) this.container.apiService.get(), (app.repository2.UserInfoRepository) this.container.sessionMarker.get(), (ChatListener) this.container.chatListener.get(), (app.auth2.ConsentFormLoader) this.container.conversationSyncRepository.get(), (app.repository2.WorkspaceRepository) this.container.conversationObserver2.get(), (FlagHolder) this.container.flagHolder.get());
                    case 10:
                        return new PdfViewModel((PdfExportInteractor) this.container.pdfExportInteractor.get(), (CrashReporter) this.container.crashReporter.get());
                    case 11:
                        return new ConsentViewModel((ConversationSyncRepository) this.container.conversationSyncRepository.get(), (SessionMarker) this.container.sessionMarker.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get());
                    case 12:
                        // Three different classes named ConversationViewModel2 sit in this table,
                        // at 12, 43 and 60. Only 60 uses the imported one, so these two must stay
                        // fully qualified. This entry takes eight arguments, ending with the IO
                        // dispatcher.
                        return new app.contactdetails.ConversationViewModel2((app.database.ConversationRepository) this.container.dbConversationRepository.get(), (ContactSyncService) this.container.contactSyncService.get(), (app.repository2.WorkspaceRepository) this.container.conversationObserver2.get(), (ContactRepository) this.container.contactRepository.get(), (BlockedUsersRepository) this.container.blockedUsersRepository.get(), (LoginStatusRepository) this.container.loginStatusRepository.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 13:
                        // conversationRepository yields the app.repository2 type. Index 12 and 77
                        // instead read dbConversationRepository, cast to the app.database
                        // ConversationRepository.
                        return new ConversationPickerViewModel((ConversationRepository) this.container.conversationRepository.get());
                    case 14:
                        return new ConversationPreviewViewModel((ConversationInteractor) this.container.conversationInteractor.get(), (NotificationListener) this.container.notificationListener.get());
                    case 15:
                        // Six dependencies are fetched in this order. loginStatusRepository and
                        // sessionMarker also feed 33, which takes a similar set.
                        return new UnreadCountViewModel((MessageDaoHolder) this.container.messageDaoHolder.get(), (Logger2) this.container.logger2.get(), (ConversationListInteractor) this.container.conversationListInteractor.get(), (LoginStatusRepository) this.container.loginStatusRepository.get(), (TeamInteractor) this.container.teamInteractor.get(), (SessionMarker) this.container.sessionMarker.get());
                    case 16:
                        return new MessageViewModel((NotificationListener) this.container.notificationListener.get());
                    // Builds the ConversationViewModel imported from the messages.conversation
                    // package, unrelated to the three ConversationViewModel2 classes. Its
                    // constructor draws chatConversation, messageListener, messageInteractor and
                    // searchListener as SendMessageInteractor, MediaLibraryInteractor,
                    // ContactInteractor and NotificationStore respectively.
                    case 17:
                        // This is the widest constructor in the table, with fifteen dependencies.
                        // The coroutineScope provider must yield a CoroutineScope or the cast fails.
                        return new ConversationViewModel((ConversationInteractor) this.container.conversationInteractor.get(), (app.auth2.MessageInteractor) this.container.notificationListener.get(), (sync.SendMessageInteractor) this.container.chatConversation.get(), (app.medialibrary.MediaLibraryInteractor) this.container.messageListener.get(), (TeamInteractor) this.container.teamInteractor.get(), (ContactListener) this.container.contactListener.get(), (app.auth2.ContactInteractor) this.container.messageInteractor.get(), (WorkspaceInteractor) this.container.workspaceInteractor.get(), (app.auth2.NotificationStore) this.container.searchListener.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), (ContextProvider) this.container.contextProvider.get(), (Logger2) this.container.logger2.get(), (SettingsStore) this.container.settingsStore.get(), (CoroutineScope) this.container.coroutineScope.get(), (FlagHolder) this.container.flagHolder.get());
                    case 18:
                        // Takes no arguments, so it is built without reading the container. The
                        // same holds for 40, 53, 65 and 70.
                        return new StateViewModel();
                    case 19:
                        // configProvider is cast to the imported app.config.ConfigProvider here
                        // and at 66. uiEvent is also used at 84.
                        return new CreatePasswordViewModel((ConnectionCallback) this.container.connectionCallback.get(), (ConfigProvider) this.container.configProvider.get(), (UiEvent) this.container.uiEvent.get());
                    case 20:
                        return new CreateWorkspaceViewModel((app.repository2.UserInfoRepository) this.container.sessionMarker.get(), (WorkspaceCreationPort) this.container.createWorkspaceInteractor.get(), (Logger2) this.container.logger2.get());
                    case 21:
                        // The crash reporter plus the IO dispatcher. Index 10 shares the same
                        // crashReporter provider.
                        return new CropImageViewModel((CrashReporter) this.container.crashReporter.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 22:
                        return new CylaToViewModel((StickyLoadSession) this.container.stickyLoadSession.get());
                    case 23:
                        return new UserStateViewModel((SessionMarker) this.container.sessionMarker.get());
                    case 24:
                        return new ConversationSettingsViewModel((ConversationObserver) this.container.conversationObserver.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 25:
                        // loginUserStatusInteractor is read only here, as an
                        // ExternalChatInteractor. contactSyncService is cast to CreateConversation
                        // here and at 32 and 74.
                        return new ExternalChatViewModel((ContactListener) this.container.contactListener.get(), (ExternalChatInteractor) this.container.loginUserStatusInteractor.get(), (app.auth2.CreateConversation) this.container.contactSyncService.get(), (ConversationChangeInteractor) this.container.conversationChangeInteractor.get(), (LeaveConversationInteractor) this.container.leaveConversationInteractor.get());
                    case 26:
                        // contactListener.get() is called twice, once for each of the last two
                        // parameters. Whether both receive one object depends on how that provider
                        // is scoped.
                        return new ConversationListViewModel((ConversationListInteractor) this.container.conversationListInteractor.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), (ContactListener) this.container.contactListener.get(), (ContactListener) this.container.contactListener.get());
                    case 27:
                        // contactSyncService is cast to ConversationCreator here, adding a fourth
                        // type for that provider after ContactSyncService and CreateConversation.
                        // createConversationInteractor must yield a libphonenumber
                        // PhoneNumberUtil, and supportedCountryInteractor a
                        // SupportedCountryRepository.
                        return new CreateConversationViewModel((sync.ConversationCreator) this.container.contactSyncService.get(), (ConversationInteractor) this.container.conversationInteractor.get(), (sync.SupportedCountryRepository) this.container.supportedCountryInteractor.get(), (app.auth.session.ConversationSyncManager) this.container.conversationChangeInteractor.get(), (com.google.i18n.phonenumbers.PhoneNumberUtil) this.container.createConversationInteractor.get());
                    case 28:
                        return new ForgotPasswordViewModel((ConnectionCallback) this.container.connectionCallback.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 29:
                        return new VerificationViewModel((SessionMarker) this.container.sessionMarker.get(), (FlagHolder) this.container.flagHolder.get());
                    case 30:
                        // The only dependency is the IO dispatcher, so the container is read just
                        // for its singletonComponent.
                        return new GalleryViewModel(AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 31:
                        // The searchable provider is read only by this entry.
                        return new GeneralSettingsViewModel((Searchable) this.container.searchable.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 32:
                        // Seven dependencies, overlapping heavily with 25: contactListener, the
                        // CreateConversation view of contactSyncService,
                        // conversationChangeInteractor and leaveConversationInteractor.
                        return new ConversationDetailsViewModel((ConversationInteractor) this.container.conversationInteractor.get(), (LeaveConversationInteractor) this.container.leaveConversationInteractor.get(), (ConversationChangeInteractor) this.container.conversationChangeInteractor.get(), (ContactListener) this.container.contactListener.get(), (app.auth2.CreateConversation) this.container.contactSyncService.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), (Marker) this.container.marker.get());
                    case 33:
                        // Fully qualified because the imported ConversationListViewModel at 26 is
                        // a different class with different dependencies.
                        return new app.conversations.ConversationListViewModel((LoginStatusRepository) this.container.loginStatusRepository.get(), (SessionMarker) this.container.sessionMarker.get(), (Logger2) this.container.logger2.get(), (ConversationListInteractor) this.container.conversationListInteractor.get());
                    // The braces scope the locals to this case, so their names cannot clash with
                    // other cases in the switch.
                    case 34: {
                        CeloApiService apiService = (CeloApiService) this.container.apiService.get();
                        // The Context is read straight from the contextHolder field, not through a
                        // provider. By this point apiService.get() has already run.
                        Context context = this.container.contextHolder.context;
                        // Throws NullPointerException if the context is null, before sessionMarker
                        // and flagHolder are fetched and before the view model exists.
                        dagger.internal.Preconditions.checkNotNullFromProvides(context);
                        return new IdentityVerificationViewModel(apiService, context, (SessionMarker) this.container.sessionMarker.get(), (FlagHolder) this.container.flagHolder.get());
                    }
                    case 35:
                        return new AddColleaguesViewModel((CeloApiService) this.container.apiService.get(), (FlagHolder) this.container.flagHolder.get());
                    case 36:
                        // WorkspaceViewModel here is the ralnorel class. It takes the user-info
                        // and workspace views of sessionMarker and conversationObserver2.
                        return new WorkspaceViewModel((app.repository2.UserInfoRepository) this.container.sessionMarker.get(), (app.repository2.WorkspaceRepository) this.container.conversationObserver2.get());
                    case 37:
                        // Fully qualified class. contactsService is read only here.
                        return new app.contacts2.ContactsViewModel((ContactsService) this.container.contactsService.get(), (FlagHolder) this.container.flagHolder.get());
                    case 38:
                        // Seven dependencies, including socketConnectionDataSource,
                        // conversationListener2 and connectionStatusInteractor, which no other
                        // entry reads.
                        return new MainViewModel((ContactSyncService) this.container.contactSyncService.get(), (ConversationRepository) this.container.conversationRepository.get(), (SessionMarker) this.container.sessionMarker.get(), (SocketConnectionDataSource) this.container.socketConnectionDataSource.get(), (ConversationListener2) this.container.conversationListener2.get(), (ConnectionStatusInteractor) this.container.connectionStatusInteractor.get(), (ConnectionRequestsStatusRepository) this.container.connectionRequestsStatusRepository.get());
                    case 39:
                        // mediaMode is cast to SessionInteractor, as at 44 and 72.
                        return new MediaDetailsViewModel((MediaRepository) this.container.mediaRepository.get(), (app.auth2.MessageInteractor) this.container.notificationListener.get(), (ChatListener) this.container.chatListener.get(), (SessionInteractor) this.container.mediaMode.get(), (app.repository2.UserInfoRepository) this.container.sessionMarker.get(), (WorkspaceInteractor) this.container.workspaceInteractor.get());
                    case 40:
                        return new MediaExportViewModel();
                    case 41:
                        // Fully qualified because the imported MediaDetailsViewModel at 39 is a
                        // different class. This one needs only chatListener and the dispatcher.
                        return new app.ui.export.MediaDetailsViewModel((ChatListener) this.container.chatListener.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 42:
                        // mediaFileManager is read only here. messageListener is cast to
                        // MediaLibraryInteractor, as at 17, but to MessageListener at 48.
                        return new SecureLibraryViewModel((MediaFileManager) this.container.mediaFileManager.get(), (app.medialibrary.MediaLibraryInteractor) this.container.messageListener.get(), (app.analytics.AnalyticsTracker) this.container.flagHolder.get());
                    case 43:
                        // The second ConversationViewModel2, from app.ui.messages, distinct from
                        // 12 and 60.
                        return new app.ui.messages.ConversationViewModel2((NotificationListener) this.container.notificationListener.get(), (ConversationRepository) this.container.conversationRepository.get(), (SyncListener) this.container.syncListener.get());
                    case 44:
                        // configProvider is cast to config.ConfigProvider here, not the imported
                        // app.config type used at 19 and 66, so its object must satisfy both.
                        return new SettingsViewModel((SessionMarker) this.container.sessionMarker.get(), (config.ConfigProvider) this.container.configProvider.get(), (SessionInteractor) this.container.mediaMode.get(), (JwtTokenParser) this.container.jwtTokenParser.get());
                    case 45:
                        // Nine arguments, the most after 17. conversationObserver is cast to
                        // PrivacyRepository here but to ConversationObserver at 24, 59 and 61.
                        return new NetworkViewModel((SessionMarker) this.container.sessionMarker.get(), (ContactRepository) this.container.contactRepository.get(), (WorkspaceInteractor) this.container.workspaceInteractor.get(), (ContactRepositoryApi) this.container.contactRepositoryApi.get(), (ConnectionRequestsStatusRepository) this.container.connectionRequestsStatusRepository.get(), (FlagHolder) this.container.flagHolder.get(), (app.repository2.PrivacyRepository) this.container.conversationObserver.get(), (Logger2) this.container.logger2.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 46:
                        return new NetworkStatusViewModel((NetworkStatusInteractor) this.container.networkStatusInteractor.get());
                    case 47:
                        // The imported IxreRaViewModel is the app.contacts4 class. Entries 52 and
                        // 56 take the same three dependencies in the same order.
                        return new IxreRaViewModel((SessionObserver) this.container.sessionObserver.get(), (GetCurrentLoginUserInteractor) this.container.getCurrentLoginUserInteractor.get(), (Marker) this.container.marker.get());
                    case 48:
                        return new ParticipantShareViewModel((TeamInteractor) this.container.teamInteractor.get(), (GetCurrentLoginUserInteractor) this.container.getCurrentLoginUserInteractor.get(), (ContactSyncService) this.container.contactSyncService.get(), (MessageListener) this.container.messageListener.get(), (FlagHolder) this.container.flagHolder.get());
                    case 49:
                        return new PatientDataViewModel((WorkspaceInteractor) this.container.workspaceInteractor.get(), (PatientDataInteractor) this.container.patientDataInteractor.get());
                    case 50:
                        // contactListRepository is read only here, cast to CreateChatInteractor.
                        return new CreateChatViewModel((SessionObserver) this.container.sessionObserver.get(), (CreateChatInteractor) this.container.contactListRepository.get(), (GetCurrentLoginUserInteractor) this.container.getCurrentLoginUserInteractor.get(), (Marker) this.container.marker.get());
                    case 51:
                        return new ChatSettingsViewModel((GetCurrentLoginUserInteractor) this.container.getCurrentLoginUserInteractor.get());
                    case 52:
                        return new IxreRaViewModel2((SessionObserver) this.container.sessionObserver.get(), (GetCurrentLoginUserInteractor) this.container.getCurrentLoginUserInteractor.get(), (Marker) this.container.marker.get());
                    case 53:
                        // No dependencies, unlike its siblings at 47, 52 and 56.
                        return new IxreRaViewModel3();
                    case 54:
                        return new NewTeamChatViewModel((SessionObserver) this.container.sessionObserver.get(), (NewTeamChatInteractor) this.container.newTeamChatInteractor.get(), (GetCurrentLoginUserInteractor) this.container.getCurrentLoginUserInteractor.get(), (Marker) this.container.marker.get());
                    case 55:
                        // Six arguments. appRingtoneManager, appNotificationManager and
                        // teamListener are read only here.
                        return new NotificationPreviewViewModel((TeamListener) this.container.teamListener.get(), (DeviceSettingsProvider) this.container.deviceSettingsProvider.get(), (CeloRingtoneManager) this.container.appRingtoneManager.get(), (CeloNotificationManager) this.container.appNotificationManager.get(), (SessionMarker) this.container.sessionMarker.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 56:
                        // Fully qualified because the imported IxreRaViewModel at index
                        // 47 is the app.contacts4 class, although both take the same three
                        // dependencies.
                        return new app.ixrera.IxreRaViewModel((SessionObserver) this.container.sessionObserver.get(), (GetCurrentLoginUserInteractor) this.container.getCurrentLoginUserInteractor.get(), (Marker) this.container.marker.get());
                    case 57:
                        // conversationListener is cast to the app.repository2
                        // PatientFileRepository. That is not the imported type used at 58.
                        return new PatientFileViewModel((app.repository2.PatientFileRepository) this.container.conversationListener.get());
                    case 58:
                        // A second PatientFileViewModel from app.patientfile2. It takes
                        // profileSettingsStore as the imported app.patientfile
                        // PatientFileRepository.
                        return new app.patientfile2.PatientFileViewModel((PatientFileRepository) this.container.profileSettingsStore.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get());
                    case 59:
                        return new PrivacySettingsViewModel((ConversationObserver) this.container.conversationObserver.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 60:
                        // The imported ConversationViewModel2 from app.conversation4. The
                        // coroutineScope provider is shared with 17 and 67.
                        return new ConversationViewModel2((CoroutineScope) this.container.coroutineScope.get(), AppModule.provideIoDispatcher(this.container.singletonComponent), (FlagHolder) this.container.flagHolder.get());
                    case 61:
                        return new PrivacyViewModel((BlockedUsersRepository) this.container.blockedUsersRepository.get(), (ConversationObserver) this.container.conversationObserver.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 62:
                        // source is cast to ProfessionDataSource here and to Source at 63.
                        return new ProfessionListViewModel((app.repository2.ProfessionDataSource) this.container.source.get());
                    case 63:
                        return new ProfessionViewModel((SessionMarker) this.container.sessionMarker.get(), (Source) this.container.source.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), (FlagHolder) this.container.flagHolder.get());
                    case 64:
                        // Takes appDatabase2 directly, the only entry to do so.
                        return new ProfileDetailsViewModel((SessionMarker) this.container.sessionMarker.get(), (AppDatabase2) this.container.appDatabase2.get(), (FlagHolder) this.container.flagHolder.get(), (Logger2) this.container.logger2.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 65:
                        return new SearchConsentViewModel();
                    case 66:
                        // teamCallback is cast to NetworkStatusRepository. consentFormRepository
                        // is read only here.
                        return new ConsentSearchViewModel((ConsentFormRepository) this.container.consentFormRepository.get(), (ConfigProvider) this.container.configProvider.get(), (app.repository2.NetworkStatusRepository) this.container.teamCallback.get());
                    case 67:
                        // Takes both a CoroutineScope from the container and the IO dispatcher.
                        return new SearchViewModel((ConversationRepository) this.container.conversationRepository.get(), (CoroutineScope) this.container.coroutineScope.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 68:
                        return new CountrySelectViewModel((CeloApiService) this.container.apiService.get(), (ReferenceDataSource) this.container.referenceDataSource.get());
                    case 69:
                        // mediaRepository is shared with 39.
                        return new MediaSearchViewModel((MediaRepository) this.container.mediaRepository.get());
                    case 70:
                        return new PendingStateViewModel();
                    case 71: {
                        // conversationObserver2 is fetched before sessionMarker, the reverse of
                        // their constructor order. Inlining them as arguments would swap the order
                        // in which the two providers run.
                        ConversationObserver2 conversationObserver2 = (ConversationObserver2) this.container.conversationObserver2.get();
                        SessionMarker sessionMarker = (SessionMarker) this.container.sessionMarker.get();
                        return new WorkspaceDetailsViewModel2(sessionMarker, conversationObserver2);
                    }
                    case 72:
                        // pinStore is cast to SignInApi. biometricUtil is read only here.
                        return new PinViewModel((DeviceSettingsProvider) this.container.deviceSettingsProvider.get(), (BiometricUtil) this.container.biometricUtil.get(), (SessionInteractor) this.container.mediaMode.get(), (app.auth2.SignInApi) this.container.pinStore.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 73:
                        // securityHub is shared with index 5.
                        return new WelcomeViewModel2((SecurityHub) this.container.securityHub.get(), (LocalStorageInteractor) this.container.localStorageInteractor.get());
                    case 74:
                        return new TeamChatViewModel((app.repository2.TeamRepository) this.container.sessionListener.get(), (app.repository2.UserInfoRepository) this.container.sessionMarker.get(), (ConversationRepository) this.container.conversationRepository.get(), (ContactRepository) this.container.contactRepository.get(), (app.auth2.CreateConversation) this.container.contactSyncService.get());
                    case 75:
                        // getTeamConversationPagingInteractor is read only here.
                        return new TeamListViewModel((TeamInteractor) this.container.teamInteractor.get(), (SessionMarker) this.container.sessionMarker.get(), (GetTeamConversationPagingInteractor) this.container.getTeamConversationPagingInteractor.get());
                    case 76:
                        // Built the same way as the view models, from the API service and the IO
                        // dispatcher.
                        return new ContactListStore((CeloApiService) this.container.apiService.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    case 77:
                        // Reads dbConversationRepository, like 12.
                        return new ConversationUpdateViewModel((app.database.ConversationRepository) this.container.dbConversationRepository.get());
                    case 78:
                        // suspendTask is read only here.
                        return new UserInfoViewModel((SuspendTask) this.container.suspendTask.get());
                    case 79:
                        return new AddPrimaryEmailViewModel((CeloApiService) this.container.apiService.get());
                    case 80:
                        // callInteractor and participantRepository are shared with 83.
                        // callInteractor also feeds 81.
                        return new CallViewModel((CallInteractor) this.container.callInteractor.get(), (ParticipantRepository) this.container.participantRepository.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get());
                    case 81:
                        return new VideoCallStatusViewModel((NetworkStatusInteractor) this.container.networkStatusInteractor.get(), (CallInteractor) this.container.callInteractor.get());
                    case 82:
                        // marker is cast to MediaUrlBuilder here but to Marker at 2, 6, 32, 83 and
                        // others.
                        return new ConversationHeaderViewModel((ConversationInteractor) this.container.conversationInteractor.get(), (app.analytics.MediaUrlBuilder) this.container.marker.get());
                    case 83:
                        // MediaComponents is constructed here with 0 rather than taken from the
                        // container, so each VideoCallViewModel gets its own instance. It is
                        // created after the first four providers have been called.
                        return new VideoCallViewModel((CallInteractor) this.container.callInteractor.get(), (ParticipantRepository) this.container.participantRepository.get(), (AudioDeviceFinder) this.container.audioDeviceGateway.get(), (ConversationInteractor) this.container.conversationInteractor.get(), new MediaComponents(0), (Marker) this.container.marker.get());
                    case 84:
                        // Fully qualified because the imported WorkspaceDetailsViewModel at 85 is
                        // a different class. This one takes seven dependencies.
                        return new app.welcome.workspace.WorkspaceDetailsViewModel((CeloApiService) this.container.apiService.get(), (SessionMarker) this.container.sessionMarker.get(), (ChatListener) this.container.chatListener.get(), (ConversationObserver2) this.container.conversationObserver2.get(), (ContactRepository) this.container.contactRepository.get(), (UiEvent) this.container.uiEvent.get(), (FlagHolder) this.container.flagHolder.get());
                    case 85:
                        // Index 85 is the highest valid index for non-zero kinds.
                        return new WorkspaceDetailsViewModel((app.repository2.UserInfoRepository) this.container.sessionMarker.get(), AppModule.provideIoDispatcher(this.container.singletonComponent));
                    default:
                        // Any other index, such as 86 or -1, throws when get() is called. For
                        // example, new ViewModelFactory2(c, 86, 1).get() throws with message 86.
                        throw new AssertionError(this.index);
                }
        }
    }
}
