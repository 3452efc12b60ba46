package app.inject;

import android.content.Context;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import app.auth2.ChatListener;
import app.auth2.ConnectionStatusInteractor;
import app.auth2.ContactListener;
import app.auth2.ContactRepositoryApi;
import app.auth2.ContactSyncService;
import app.auth2.ConversationInteractor;
import app.auth2.ConversationListInteractor;
import app.auth2.ConversationSyncRepository;
import app.auth2.LeaveConversationInteractor;
import app.auth2.MessageInteractor;
import app.auth2.MessageListener;
import app.auth2.NotificationListener;
import app.auth2.StickyLoadSession;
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
import app.conversation.settings.ConversationSettingsViewModel;
import app.conversation3.ConversationMediaViewModel;
import app.conversation4.ConversationDetailsViewModel;
import app.conversation4.ConversationViewModel2;
import app.conversation6.ReferenceDataSource;
import app.country.CountrySelectViewModel;
import app.crash.CrashReporter;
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
import app.network.OnboardApi;
import app.notifications.NotificationPreviewViewModel;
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
import app.repository2.ConversationListener2;
import app.repository2.ConversationObserver;
import app.repository2.ConversationObserver2;
import app.repository2.ConversationRepository;
import app.repository2.DataRegionRepository;
import app.repository2.LoginStatusRepository;
import app.repository2.MediaRepository;
import app.repository2.Searchable;
import app.repository2.SessionMarker;
import app.repository2.Source;
import app.search.photos.MediaSearchViewModel;
import app.security.SecurityHub;
import app.settings.GeneralSettingsViewModel;
import app.storage.ActivityFeedInteractor;
import app.storage.BlockListInteractor;
import app.storage.CallInteractor;
import app.storage.ConversationChangeInteractor;
import app.storage.GetCurrentLoginUserInteractor;
import app.storage.GetTeamConversationPagingInteractor;
import app.storage.LocalStorageInteractor;
import app.storage.Logger2;
import app.storage.NetworkStatusInteractor;
import app.storage.NewTeamChatInteractor;
import app.storage.PatientDataInteractor;
import app.storage.PdfExportInteractor;
import app.storage.SessionObserver;
import app.storage.WorkspaceInteractor;
import app.ui.conversationpicker.ConversationPickerViewModel;
import app.ui.dialog.StateViewModel;
import app.ui.export.MediaExportViewModel;
import app.ui.main.MainViewModel;
import app.ui.patient.PatientFileViewModel;
import app.ui.privacy.PrivacySettingsViewModel;
import app.ui.verification.IdentityVerificationViewModel;
import dagger.internal.Preconditions;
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

/**
 * Provider that builds the object selected by {@code kind} and {@code index}.
 */
public final class ViewModelFactory2 implements Provider {
    /**
     * Chooses the table that get() reads. 0 selects the four objects built around this factory.
     * Any other value, including negative ones, selects the view-model table.
     */
    public final int kind;

    public final AppComponent container;

    /**
     * Position within the table chosen by kind. Valid values are 0 to 3 when kind is 0, and 0 to
     * 85 otherwise. Any other value makes get() throw.
     */
    public final int index;

    /**
     * The parameters come in the order container, index, kind, but the fields are assigned in a
     * different order. A caller that swaps index and kind gets no compile error. It silently
     * builds a different object, or hits the AssertionError in get().
     */
    public ViewModelFactory2(AppComponent container, int index, int kind) {
        this.kind = kind;
        this.container = container;
        this.index = index;
    }

    /**
     * Builds a new object on every call, because each branch runs a constructor. It never returns
     * null: every path either returns a freshly constructed instance or throws an AssertionError
     * carrying the offending index. Dependencies are fetched from the container's providers at
     * call time. Each cast throws ClassCastException if a provider yields an object of another
     * type.
     */
    @Override
    public final Object get() {
        // This placeholder is always overwritten or followed by a throw, so null is never returned
        // from this branch.
        Object number = null;
        switch (this.kind) {
            case 0:
                // Only indices 0 to 3 are valid for kind 0. The nested tests map 0, 1, 2 and 3 to
                // the four constructors below.
                if (this.index != 0) {
                    if (this.index != 1) {
                        if (this.index != 2) {
                            if (this.index != 3) {
                                throw new AssertionError(this.index);
                            } else {
                                // All four objects in this group receive this factory itself
                                // rather than individual dependencies.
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
                return number;
            // Every kind other than 0 lands here, so the view-model table does not depend on the
            // exact value of kind.
            default:
                // The index numbers are the identity of each entry. Renumbering or reordering
                // cases changes what every factory already created with that index builds.
                switch (this.index) {
                    case 0:
                        // Java evaluates arguments left to right, so the providers are invoked in
                        // the order listed. That order matters if any provider has side effects on
                        // first use.
                        return new EmailInputViewModel((OnboardApi) this.container.onboardApi.get(), (DataRegionRepository) this.container.dataRegionRepository.get(), (FlagHolder) this.container.flagHolder.get());
                    case 1:
                        return new ActivityFeedViewModel((ActivityFeedInteractor) this.container.activityFeedInteractor.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), (FlagHolder) this.container.flagHolder.get());
                    case 2:
                        return new app.connections2.AddConnectionsViewModel((app.repository2.ContactRepository) this.container.contactRepository.get(), (app.repository2.ConnectionRequestsStatusRepository) this.container.connectionRequestsStatusRepository.get(), (app.storage.NetworkStatusInteractor) this.container.networkStatusInteractor.get(), (nz.co.dravonia.app.infrastructure.utils.Marker) this.container.marker.get());
                    case 3:
                        return new addmembers.AddMembersViewModel((app.repository2.TeamRepository) this.container.sessionListener.get(), (app.repository2.UserInfoRepository) this.container.sessionMarker.get(), (app.repository2.ContactRepository) this.container.contactRepository.get());
                    case 4:
                        // The IO dispatcher comes from a static AppModule call on
                        // singletonComponent each time, not from a provider field on the
                        // container.
                        return new workspace.onboarding.AddWorkspaceViewModel((nz.co.dravonia.app.infrastructure.utils.FlagHolder) this.container.flagHolder.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 5:
                        return new app.welcome.WelcomeViewModel((app.notifications2.LocalAuthenticationManager) this.container.connectivityMonitor.get(), (preferences.DeviceSettingsProvider) this.container.deviceSettingsProvider.get(), (app.security.SecurityHub) this.container.securityHub.get());
                    case 6:
                        return new ProfileViewModel((Marker) this.container.marker.get());
                    case 7:
                        return new app.conversation3.ConversationMediaViewModel((app.auth2.MessageInteractor) this.container.notificationListener.get(), (domain.UserInfoInteractor) this.container.syncListener.get());
                    case 8:
                        // Written fully qualified so this BlockListViewModel is never confused
                        // with another class of the same simple name.
                        return new app.blocklist.BlockListViewModel((app.storage.BlockListInteractor) this.container.blockListInteractor.get());
                    case 9:
                        return new app.profile.email.EmailConfirmationViewModel((app.network.CeloApiService) this.container.apiService.get(), (app.repository2.UserInfoRepository) this.container.sessionMarker.get(), (app.auth2.ChatListener) this.container.chatListener.get(), (app.auth2.ConsentFormLoader) this.container.conversationSyncRepository.get(), (app.repository2.WorkspaceRepository) this.container.conversationObserver2.get(), (nz.co.dravonia.app.infrastructure.utils.FlagHolder) this.container.flagHolder.get());
                    case 10:
                        return new PdfViewModel((PdfExportInteractor) this.container.pdfExportInteractor.get(), (CrashReporter) this.container.crashReporter.get());
                    case 11:
                        return new ConsentViewModel((ConversationSyncRepository) this.container.conversationSyncRepository.get(), (SessionMarker) this.container.sessionMarker.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get());
                    case 12:
                        // The repository here is app.database.ConversationRepository, read from
                        // dbConversationRepository. The imported ConversationRepository used
                        // elsewhere is app.repository2.ConversationRepository, and the two cannot
                        // be swapped.
                        return new app.contactdetails.ConversationViewModel2((app.database.ConversationRepository) this.container.dbConversationRepository.get(), (app.auth2.ContactSyncService) this.container.contactSyncService.get(), (app.repository2.WorkspaceRepository) this.container.conversationObserver2.get(), (app.repository2.ContactRepository) this.container.contactRepository.get(), (app.device.error.BlockedUsersRepository) this.container.blockedUsersRepository.get(), (app.repository2.LoginStatusRepository) this.container.loginStatusRepository.get(), (app.storage.NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 13:
                        return new app.ui.conversationpicker.ConversationPickerViewModel((app.repository2.ConversationRepository) this.container.conversationRepository.get());
                    case 14:
                        return new nz.co.dravonia.app.ui.messages.conversation.ConversationPreviewViewModel((app.auth2.ConversationInteractor) this.container.conversationInteractor.get(), (app.auth2.NotificationListener) this.container.notificationListener.get());
                    case 15:
                        return new UnreadCountViewModel((MessageDaoHolder) this.container.messageDaoHolder.get(), (Logger2) this.container.logger2.get(), (ConversationListInteractor) this.container.conversationListInteractor.get(), (LoginStatusRepository) this.container.loginStatusRepository.get(), (TeamInteractor) this.container.teamInteractor.get(), (SessionMarker) this.container.sessionMarker.get());
                    case 16:
                        return new MessageViewModel((NotificationListener) this.container.notificationListener.get());
                    case 17:
                        // This is the widest constructor in the table, with fifteen dependencies.
                        // The coroutineScope provider must yield a CoroutineScope or the cast fails.
                        return new nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel((app.auth2.ConversationInteractor) this.container.conversationInteractor.get(), (app.auth2.MessageInteractor) this.container.notificationListener.get(), (interactor.SendMessageInteractor) this.container.chatConversation.get(), (app.medialibrary.MediaLibraryInteractor) this.container.messageListener.get(), (interactor.TeamInteractor) this.container.teamInteractor.get(), (interactor.UserStatusInteractor) this.container.contactListener.get(), (app.auth2.ContactInteractor) this.container.messageInteractor.get(), (app.storage.WorkspaceInteractor) this.container.workspaceInteractor.get(), (app.auth2.NotificationStore) this.container.searchListener.get(), (app.storage.NetworkStatusInteractor) this.container.networkStatusInteractor.get(), (domain.ConversationAndMessageSyncInteractor) this.container.contextProvider.get(), (domain.UserLimitsInteractor) this.container.logger2.get(), (domain.InAppReviewInteractor) this.container.settingsStore.get(), (kotlinx.coroutines.CoroutineScope) this.container.coroutineScope.get(), (nz.co.dravonia.app.infrastructure.utils.FlagHolder) this.container.flagHolder.get());
                    case 18:
                        // Takes no dependencies, so nothing is read from the container for this
                        // index.
                        return new app.ui.dialog.StateViewModel();
                    case 19:
                        return new CreatePasswordViewModel((ConnectionCallback) this.container.connectionCallback.get(), (ConfigProvider) this.container.configProvider.get(), (UiEvent) this.container.uiEvent.get());
                    case 20:
                        return new workspace.CreateWorkspaceViewModel((app.repository2.UserInfoRepository) this.container.sessionMarker.get(), (app.storage.WorkspaceCreationPort) this.container.createWorkspaceInteractor.get(), (app.storage.Logger2) this.container.logger2.get());
                    case 21:
                        return new app.crop.CropImageViewModel((reporting.CrashReporter) this.container.crashReporter.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 22:
                        return new CylaToViewModel((StickyLoadSession) this.container.stickyLoadSession.get());
                    case 23:
                        return new UserStateViewModel((SessionMarker) this.container.sessionMarker.get());
                    case 24:
                        return new ConversationSettingsViewModel((ConversationObserver) this.container.conversationObserver.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 25:
                        return new app.chat.externalchat.ExternalChatViewModel((app.auth2.ContactListener) this.container.contactListener.get(), (app.interactor.ExternalChatInteractor) this.container.loginUserStatusInteractor.get(), (app.auth2.CreateConversation) this.container.contactSyncService.get(), (app.storage.ConversationChangeInteractor) this.container.conversationChangeInteractor.get(), (app.auth2.LeaveConversationInteractor) this.container.leaveConversationInteractor.get());
                    case 26:
                        return new app.chat.externalchat.ConversationListViewModel((app.auth2.ConversationListInteractor) this.container.conversationListInteractor.get(), (app.storage.NetworkStatusInteractor) this.container.networkStatusInteractor.get(), (app.auth2.ContactListener) this.container.contactListener.get(), (app.auth2.ContactListener) this.container.contactListener.get());
                    case 27:
                        return new app.chat.externalchat.CreateConversationViewModel((sync.ConversationCreator) this.container.contactSyncService.get(), (app.auth2.ConversationInteractor) this.container.conversationInteractor.get(), (sync.SupportedCountryRepository) this.container.supportedCountryInteractor.get(), (app.auth.session.ConversationSyncManager) this.container.conversationChangeInteractor.get(), (f8.g_2) this.container.createConversationInteractor.get());
                    case 28:
                        return new forgotpassword.ForgotPasswordViewModel((app.repository2.ConnectionCallback) this.container.connectionCallback.get(), (app.storage.NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 29:
                        return new VerificationViewModel((SessionMarker) this.container.sessionMarker.get(), (FlagHolder) this.container.flagHolder.get());
                    case 30:
                        return new app.gallery.GalleryViewModel(AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 31:
                        return new app.settings.GeneralSettingsViewModel((app.repository2.Searchable) this.container.searchable.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 32:
                        return new app.conversation4.ConversationDetailsViewModel((app.auth2.ConversationInteractor) this.container.conversationInteractor.get(), (app.auth2.LeaveConversationInteractor) this.container.leaveConversationInteractor.get(), (app.storage.ConversationChangeInteractor) this.container.conversationChangeInteractor.get(), (app.auth2.ContactListener) this.container.contactListener.get(), (app.auth2.CreateConversation) this.container.contactSyncService.get(), (app.storage.NetworkStatusInteractor) this.container.networkStatusInteractor.get(), (nz.co.dravonia.app.infrastructure.utils.Marker) this.container.marker.get());
                    case 33:
                        // Fully qualified because the imported ConversationListViewModel at index
                        // 26 is the app.chat.externalchat class.
                        return new app.conversations.ConversationListViewModel((app.repository2.LoginStatusRepository) this.container.loginStatusRepository.get(), (app.repository2.SessionMarker) this.container.sessionMarker.get(), (app.storage.Logger2) this.container.logger2.get(), (app.auth2.ConversationListInteractor) this.container.conversationListInteractor.get());
                    case 34: {
                        app.network.CeloApiService apiService = (app.network.CeloApiService) this.container.apiService.get();
                        // The context is the application context the context module holds.
                        Context context = AppModule.provideAppContext(this.container.contextModule);
                        // The value returned by this check is ignored. The original context
                        // reference is what gets passed on below.
                        Preconditions.checkNotNullFromProvides(context);
                        return new app.ui.verification.IdentityVerificationViewModel(apiService, context, (app.repository2.SessionMarker) this.container.sessionMarker.get(), (nz.co.dravonia.app.infrastructure.utils.FlagHolder) this.container.flagHolder.get());
                    }
                    case 35:
                        return new app.connections2.AddColleaguesViewModel((app.network.CeloApiService) this.container.apiService.get(), (nz.co.dravonia.app.infrastructure.utils.FlagHolder) this.container.flagHolder.get());
                    case 36:
                        return new ralnorel.WorkspaceViewModel((app.repository2.UserInfoRepository) this.container.sessionMarker.get(), (app.repository2.WorkspaceRepository) this.container.conversationObserver2.get());
                    case 37:
                        return new app.contacts2.ContactsViewModel((app.contacts.ContactsService) this.container.contactsService.get(), (nz.co.dravonia.app.infrastructure.utils.FlagHolder) this.container.flagHolder.get());
                    case 38:
                        return new app.ui.main.MainViewModel((app.auth2.ContactSyncService) this.container.contactSyncService.get(), (app.repository2.ConversationRepository) this.container.conversationRepository.get(), (app.repository2.SessionMarker) this.container.sessionMarker.get(), (app.connection.SocketConnectionDataSource) this.container.socketConnectionDataSource.get(), (app.repository2.ConversationListener2) this.container.conversationListener2.get(), (app.auth2.ConnectionStatusInteractor) this.container.connectionStatusInteractor.get(), (app.repository2.ConnectionRequestsStatusRepository) this.container.connectionRequestsStatusRepository.get());
                    case 39:
                        return new app.media.details.MediaDetailsViewModel((app.repository2.MediaRepository) this.container.mediaRepository.get(), (app.auth2.MessageInteractor) this.container.notificationListener.get(), (app.auth2.ChatListener) this.container.chatListener.get(), (domain.SessionInteractor) this.container.mediaMode.get(), (app.repository2.UserInfoRepository) this.container.sessionMarker.get(), (app.storage.WorkspaceInteractor) this.container.workspaceInteractor.get());
                    case 40:
                        return new app.ui.export.MediaExportViewModel();
                    case 41:
                        // Fully qualified because the imported MediaDetailsViewModel at index 39
                        // is the app.media.details class. The two take different dependencies.
                        return new app.ui.export.MediaDetailsViewModel((app.auth2.ChatListener) this.container.chatListener.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 42:
                        return new app.media2.SecureLibraryViewModel((app.media2.MediaFileManager) this.container.mediaFileManager.get(), (app.medialibrary.MediaLibraryInteractor) this.container.messageListener.get(), (app.analytics.AnalyticsTracker) this.container.flagHolder.get());
                    case 43:
                        // Fully qualified because the imported ConversationViewModel2 at index 60
                        // is the app.conversation4 class.
                        return new app.ui.messages.ConversationViewModel2((app.auth2.NotificationListener) this.container.notificationListener.get(), (app.repository2.ConversationRepository) this.container.conversationRepository.get(), (app.auth2.SyncListener) this.container.syncListener.get());
                    case 44:
                        return new app.profile.settings.SettingsViewModel((app.repository2.SessionMarker) this.container.sessionMarker.get(), (config.ConfigProvider) this.container.configProvider.get(), (domain.SessionInteractor) this.container.mediaMode.get(), (nz.co.dravonia.app.infrastructure.utils.JwtTokenParser) this.container.jwtTokenParser.get());
                    case 45:
                        return new app.connections.NetworkViewModel((app.storage.UserInfoRepository) this.container.sessionMarker.get(), (app.repository2.ContactRepository) this.container.contactRepository.get(), (app.storage.WorkspaceInteractor) this.container.workspaceInteractor.get(), (app.auth2.ContactRepositoryApi) this.container.contactRepositoryApi.get(), (app.repository2.ConnectionRequestsStatusRepository) this.container.connectionRequestsStatusRepository.get(), (nz.co.dravonia.app.infrastructure.utils.FlagHolder) this.container.flagHolder.get(), (app.repository2.PrivacyRepository) this.container.conversationObserver.get(), (app.storage.Logger2) this.container.logger2.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 46:
                        return new NetworkStatusViewModel((NetworkStatusInteractor) this.container.networkStatusInteractor.get());
                    case 47:
                        return new app.contacts4.IxreRaViewModel((app.storage.SessionObserver) this.container.sessionObserver.get(), (app.storage.GetCurrentLoginUserInteractor) this.container.getCurrentLoginUserInteractor.get(), (nz.co.dravonia.app.infrastructure.utils.Marker) this.container.marker.get());
                    case 48:
                        return new ParticipantShareViewModel((TeamInteractor) this.container.teamInteractor.get(), (GetCurrentLoginUserInteractor) this.container.getCurrentLoginUserInteractor.get(), (ContactSyncService) this.container.contactSyncService.get(), (MessageListener) this.container.messageListener.get(), (FlagHolder) this.container.flagHolder.get());
                    case 49:
                        return new app.consent4.PatientDataViewModel((app.storage.WorkspaceInteractor) this.container.workspaceInteractor.get(), (app.interactors.PatientDataInteractor) this.container.patientDataInteractor.get());
                    case 50:
                        return new app.contacts4.CreateChatViewModel((app.storage.SessionObserver) this.container.sessionObserver.get(), (app.auth2.CreateChatInteractor) this.container.contactListRepository.get(), (app.storage.GetCurrentLoginUserInteractor) this.container.getCurrentLoginUserInteractor.get(), (nz.co.dravonia.app.infrastructure.utils.Marker) this.container.marker.get());
                    case 51:
                        return new app.contacts4.ChatSettingsViewModel((app.storage.GetCurrentLoginUserInteractor) this.container.getCurrentLoginUserInteractor.get());
                    case 52:
                        return new app.ixrera.IxreRaViewModel2((app.storage.SessionObserver) this.container.sessionObserver.get(), (app.storage.GetCurrentLoginUserInteractor) this.container.getCurrentLoginUserInteractor.get(), (nz.co.dravonia.app.infrastructure.utils.Marker) this.container.marker.get());
                    case 53:
                        return new app.ixrera.IxreRaViewModel3();
                    case 54:
                        return new app.contacts4.NewTeamChatViewModel((app.storage.SessionObserver) this.container.sessionObserver.get(), (app.storage.NewTeamChatInteractor) this.container.newTeamChatInteractor.get(), (app.storage.GetCurrentLoginUserInteractor) this.container.getCurrentLoginUserInteractor.get(), (nz.co.dravonia.app.infrastructure.utils.Marker) this.container.marker.get());
                    case 55:
                        return new app.notifications.NotificationPreviewViewModel((app.auth2.TeamListener) this.container.teamListener.get(), (preferences.DeviceSettingsProvider) this.container.deviceSettingsProvider.get(), (app.notifications2.CeloRingtoneManager) this.container.appRingtoneManager.get(), (app.notifications2.CeloNotificationManager) this.container.appNotificationManager.get(), (app.repository2.SessionMarker) this.container.sessionMarker.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 56:
                        // Fully qualified because the imported IxreRaViewModel at index
                        // 47 is the app.contacts4 class, although both take the same three
                        // dependencies.
                        return new app.ixrera.IxreRaViewModel((app.storage.SessionObserver) this.container.sessionObserver.get(), (app.storage.GetCurrentLoginUserInteractor) this.container.getCurrentLoginUserInteractor.get(), (nz.co.dravonia.app.infrastructure.utils.Marker) this.container.marker.get());
                    case 57:
                        return new app.ui.patient.PatientFileViewModel((app.repository2.PatientFileRepository) this.container.conversationListener.get());
                    case 58:
                        // Fully qualified because the imported PatientFileViewModel at index 57 is
                        // the app.ui.patient class.
                        return new app.patientfile2.PatientFileViewModel((app.patientfile.PatientFileRepository) this.container.profileSettingsStore.get(), (app.storage.NetworkStatusInteractor) this.container.networkStatusInteractor.get());
                    case 59:
                        return new app.ui.privacy.PrivacySettingsViewModel((app.repository2.ConversationObserver) this.container.conversationObserver.get(), (app.storage.NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 60:
                        return new app.conversation4.ConversationViewModel2((kotlinx.coroutines.CoroutineScope) this.container.coroutineScope.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule), (nz.co.dravonia.app.infrastructure.utils.FlagHolder) this.container.flagHolder.get());
                    case 61:
                        return new privacy.PrivacyViewModel((app.device.error.BlockedUsersRepository) this.container.blockedUsersRepository.get(), (app.repository2.ConversationObserver) this.container.conversationObserver.get(), (app.storage.NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 62:
                        return new profession.ProfessionListViewModel((app.repository2.ProfessionDataSource) this.container.source.get());
                    case 63:
                        return new app.profession.ProfessionViewModel((app.repository2.SessionMarker) this.container.sessionMarker.get(), (app.repository2.Source) this.container.source.get(), (app.storage.NetworkStatusInteractor) this.container.networkStatusInteractor.get(), (nz.co.dravonia.app.infrastructure.utils.FlagHolder) this.container.flagHolder.get());
                    case 64:
                        return new ProfileDetailsViewModel((SessionMarker) this.container.sessionMarker.get(), (AppDatabase2) this.container.appDatabase2.get(), (FlagHolder) this.container.flagHolder.get(), (Logger2) this.container.logger2.get(), (NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 65:
                        return new app.consent3.SearchConsentViewModel();
                    case 66:
                        return new app.consent3.ConsentSearchViewModel((app.repository2.ConsentFormRepository) this.container.consentFormRepository.get(), (app.config.ConfigProvider) this.container.configProvider.get(), (app.repository2.NetworkStatusRepository) this.container.teamCallback.get());
                    case 67:
                        return new app.messages.search.SearchViewModel((app.repository2.ConversationRepository) this.container.conversationRepository.get(), (kotlinx.coroutines.CoroutineScope) this.container.coroutineScope.get(), (app.storage.NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 68:
                        return new app.country.CountrySelectViewModel((app.network.CeloApiService) this.container.apiService.get(), (app.conversation6.ReferenceDataSource) this.container.referenceDataSource.get());
                    case 69:
                        return new app.search.photos.MediaSearchViewModel((app.repository2.MediaRepository) this.container.mediaRepository.get());
                    case 70:
                        return new app.contacts2.PendingStateViewModel();
                    case 71: {
                        // The observer is fetched before the session marker, but the constructor
                        // takes the session marker first. The locals keep the provider call order
                        // separate from the argument order.
                        ConversationObserver2 conversationObserver2 = (ConversationObserver2) this.container.conversationObserver2.get();
                        SessionMarker sessionMarker = (SessionMarker) this.container.sessionMarker.get();
                        return new app.welcome.workspace.WorkspaceDetailsViewModel2(sessionMarker, conversationObserver2);
                    }
                    case 72:
                        return new pin.ui.PinViewModel((preferences.DeviceSettingsProvider) this.container.deviceSettingsProvider.get(), (auth.BiometricUtil) this.container.biometricUtil.get(), (domain.SessionInteractor) this.container.mediaMode.get(), (domain.SessionInteractor) this.container.pinStore.get(), (app.storage.NetworkStatusInteractor) this.container.networkStatusInteractor.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 73:
                        return new app.welcome.WelcomeViewModel2((app.security.SecurityHub) this.container.securityHub.get(), (app.storage.LocalStorageInteractor) this.container.localStorageInteractor.get());
                    case 74:
                        return new app.chat.externalchat.TeamChatViewModel((app.repository2.TeamRepository) this.container.sessionListener.get(), (app.repository2.UserInfoRepository) this.container.sessionMarker.get(), (app.repository2.ConversationRepository) this.container.conversationRepository.get(), (app.repository2.ContactRepository) this.container.contactRepository.get(), (app.auth2.CreateConversation) this.container.contactSyncService.get());
                    case 75:
                        return new app.chat.externalchat.TeamListViewModel((interactors.TeamInteractor) this.container.teamInteractor.get(), (app.repository2.SessionMarker) this.container.sessionMarker.get(), (chatinteractors.GetTeamConversationPagingInteractor) this.container.getTeamConversationPagingInteractor.get());
                    case 76:
                        return new app.chat.externalchat.ContactListStore((app.network.CeloApiService) this.container.apiService.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    case 77:
                        // Uses the same dbConversationRepository provider as index 12, so both see
                        // the app.database repository.
                        return new ConversationUpdateViewModel((app.database.ConversationRepository) this.container.dbConversationRepository.get());
                    case 78:
                        return new UserInfoViewModel((SuspendTask) this.container.suspendTask.get());
                    case 79:
                        return new app.profile.email.AddPrimaryEmailViewModel((app.network.CeloApiService) this.container.apiService.get());
                    case 80:
                        return new videocall.CallViewModel((app.storage.CallInteractor) this.container.callInteractor.get(), (app.membership.ParticipantRepository) this.container.participantRepository.get(), (app.storage.NetworkStatusInteractor) this.container.networkStatusInteractor.get());
                    case 81:
                        return new VideoCallStatusViewModel((NetworkStatusInteractor) this.container.networkStatusInteractor.get(), (CallInteractor) this.container.callInteractor.get());
                    case 82:
                        return new app.videocall.ConversationHeaderViewModel((app.auth2.ConversationInteractor) this.container.conversationInteractor.get(), (app.analytics.MediaUrlBuilder) this.container.marker.get());
                    case 83:
                        // MediaComponents is constructed here with 0 on every call rather than
                        // taken from the container. Each VideoCallViewModel therefore gets its own
                        // instance.
                        return new app.videocall.VideoCallViewModel((app.storage.CallInteractor) this.container.callInteractor.get(), (app.membership.ParticipantRepository) this.container.participantRepository.get(), (app.audio2.AudioDeviceFinder) this.container.audioDeviceGateway.get(), (app.auth2.ConversationInteractor) this.container.conversationInteractor.get(), new MediaComponents(0), (nz.co.dravonia.app.infrastructure.utils.Marker) this.container.marker.get());
                    case 84:
                        // Fully qualified because the imported WorkspaceDetailsViewModel at index
                        // 85 is the workspace package class with a much smaller constructor.
                        return new app.welcome.workspace.WorkspaceDetailsViewModel((app.network.CeloApiService) this.container.apiService.get(), (app.repository2.SessionMarker) this.container.sessionMarker.get(), (app.auth2.ChatListener) this.container.chatListener.get(), (app.repository2.ConversationObserver2) this.container.conversationObserver2.get(), (app.repository2.ContactRepository) this.container.contactRepository.get(), (nz.co.dravonia.app.infrastructure.utils.UiEvent) this.container.uiEvent.get(), (nz.co.dravonia.app.infrastructure.utils.FlagHolder) this.container.flagHolder.get());
                    case 85:
                        return new workspace.WorkspaceDetailsViewModel((app.repository2.UserInfoRepository) this.container.sessionMarker.get(), AppModule.provideIoDispatcher(this.container.dispatcherModule));
                    // Reached for any index above 85 or below 0. The AssertionError carries the
                    // index so the bad value shows in the failure.
                    default:
                        throw new AssertionError(this.index);
                }
        }
    }
}
