/*
 * Builds objects for a dependency graph on demand from a single integer index. get() divides
 * providerIndex by 100 and sends 0–99 to provideFirstGroup, 100–199 and 200–230 to two inline
 * switch blocks, and throws AssertionError for anything else. Each branch reads its collaborators
 * from the shared AppComponent, either through its fields' get() or through AppComponent's static
 * access methods. It casts each result to the expected type and passes them to an AppModule
 * factory or a constructor. Arguments are evaluated left to right, so one call can start a chain
 * of other provider calls through the component. A few branches return an IndexedProvider wrapping
 * this provider instead of a finished object.
 */
package app.inject;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import app.util4.R2_2;
import app.util4.V2_2;

import com.google.gson.Gson;

import app.analytics.FileCache2;
import app.analytics.SignalStrengthHolder;
import app.audio2.AudioDeviceFinder;
import app.auth.session.ActivityFeedUseCase;
import app.auth.session.AndroidContextProvider;
import app.auth.session.BlockedUsersUseCase;
import app.auth.session.ConsentFormUseCase;
import app.auth.session.ContactListUseCase;
import app.auth.session.ConversationCache;
import app.auth.session.ConversationStore;
import app.auth.session.DeviceTokenRegistrar;
import app.auth.session.SignalRConnectionUseCase;
import app.auth.session.TeamListUseCase;
import app.auth.session.VerificationApi;
import app.auth.session.WorkspaceCreator;
import app.auth2.ConsentFormLoader;
import app.auth2.ContactInteractor;
import app.auth2.ConversationInteractor;
import app.auth2.ConversationUseCase;
import app.auth2.DirectorySearchInteractor;
import app.auth2.MediaUploadManager;
import app.auth2.MessagePreviewUseCase;
import app.auth2.PinLoginInteractor;
import app.auth2.ProfileSyncUseCase;
import app.auth2.SignInHandler;
import app.auth2.TeamMembershipInteractor;
import app.auth.AuthModeChecker;
import app.cache.SecurePreferences;
import app.config.ApiConfig;
import app.conversation.ActivityFeedRemoteDataSourceImpl;
import app.conversation.AppStateDataSourceImpl;
import app.conversation.AuthRemoteDataSourceImpl;
import app.conversation.BadgeLocalDataSourceImpl;
import app.conversation.BadgeRemoteDataSourceImpl;
import app.conversation.BlockedUsersLocalDataSourceImpl;
import app.conversation.BlockedUsersRemoteDataSourceImpl;
import app.conversation.CallLocalDataSourceImpl;
import app.conversation.CallRemoteDataSourceImpl;
import app.conversation.ContactLocalDataSourceImpl;
import app.conversation.ContactRemoteDataSourceImpl;
import app.conversation.ConversationLocalDataSourceImpl;
import app.conversation.ConversationRemoteDataSourceImpl;
import app.conversation.DeviceLocalDataSourceImpl;
import app.conversation.DeviceRemoteDataSourceImpl;
import app.conversation.InAppReviewLocalDataSourceImpl;
import app.conversation.InAppReviewRemoteDataSourceImpl;
import app.conversation.MediaLocalDataSourceImpl;
import app.conversation.MediaRemoteDataSourceImpl;
import app.conversation.MessageLocalDataSourceImpl;
import app.conversation.MessageRemoteDataSourceImpl;
import app.conversation.PatientDataRemoteDataSourceImpl;
import app.conversation.PatientFileRemoteDataSourceImpl;
import app.conversation.RoomTransactionRunner;
import app.conversation.SignalRConnection;
import app.conversation.SyncInfoDataSourceImpl;
import app.conversation.UserInfoLocalDataSourceImpl;
import app.conversation.UserLimitsLocalDataSourceImpl;
import app.conversation.UserLimitsRemoteDataSourceImpl;
import app.conversation.WorkspaceLocalDataSourceImpl;
import app.conversation.WorkspaceRemoteDataSourceImpl;
import app.country.CountryLookup;
import app.crash.CrashReporter;
import app.crypto.CryptoUtil;
import app.data.NotificationDao;
import app.data.RequestLogDao;
import app.data.SignalRLogDao;
import app.database.AppVersionWarningDao;
import app.database.BadgeDao;
import app.database.BlockedUserDao;
import app.database.CallHistoryDao;
import app.database.CallStatusDao;
import app.database.ConfigurationDao;
import app.database.ContactDao;
import app.database.ConversationDao;
import app.database.ConversationMetadataDao;
import app.database.ConversationSettingsDao;
import app.database.DeviceSpecsDao;
import app.database.GeneralSettingsDao;
import app.database.InAppReviewDao;
import app.database.MediaUploadEntityDao;
import app.database.MessageAttachmentDao;
import app.database.MessageCacheDao;
import app.database.MessageDao;
import app.database.ParticipantDao;
import app.database.SupportedCountryDao;
import app.database.SyncInfoDao;
import app.database.TeamDao;
import app.database.TokenDao;
import app.database.TokenMetadataDao;
import app.database.UploadProgressDao;
import app.database.UserInfoDao;
import app.database.UserLimitsDao;
import app.database.VideoCallStatusDao;
import app.database.WorkspaceDao;
import preferences.DeviceSettingsProvider;
import app.domain.ActivityFeedRepository;
import app.domain.AppStateRepository;
import app.domain.AuthRepository;
import app.device.error.BlockedUsersRepository;
import app.device.error.CallRepository;
import app.domain.DeviceRepository;
import app.domain.FcmRepository;
import app.domain.InAppReviewRepository;
import app.domain.PatientDataRepository;
import app.domain.SignalRRepository;
import app.conversation.UserLimitsRepository;
import app.mediapreview.MediaDownloader;
import app.httpconfig.HttpConfig;
import app.storage.CallInteractor;
import app.storage.DeviceInteractor;
import app.interactor.JwtValidationInteractor;
import app.storage.LocalStorageInteractor;
import app.interactor.TokenRefreshInteractor;
import app.lock.ClientSessionManager;
import app.logout.LogoutHandler;
import app.di.AppModule;
import app.module.NetworkModule;
import app.module.PreferencesFactory;
import app.navigation.NotificationNavigator;
import app.navigation.NotificationNavigatorImpl;
import app.network.AuthAdapter;
import app.network.HeaderInterceptor;
import app.network.PublicApi;
import app.network.RestAdapter;
import app.notifications2.AppNotificationManager;
import app.notifications2.ConnectionRequestNotificationBuilder;
import app.notifications2.MessageStyleBuilder;
import app.notifications2.NotificationHandler;
import app.notifications2.NotificationInteractor;
import app.notifications2.ReplyNotificationHandler;
import app.notifications2.RingtoneController;
import app.patientfile.PatientFileUseCase;
import app.media2.PhotoFileManager;
import app.provider.Provider2;
import app.realtime.RealtimeNotificationHandler;
import app.realtime.SignalRLogRepository;
import app.realtime.SyncScheduler;
import app.repository.BlockedUsersRepositoryImpl;
import app.repository.DeviceRepositoryImpl;
import app.repository2.AppVersionWarningRepository;
import app.repository2.CallStateRepository;
import app.repository2.ChangePasswordUseCase;
import app.repository2.ConfigurationRepository;
import app.repository2.ConsentFormRemoteSource;
import app.repository2.ConsentFormRepository;
import app.repository2.ContactRepository;
import app.repository2.ConversationRepository;
import app.repository2.DeviceTokenRepository;
import app.repository2.DirectoryRepository;
import app.repository2.DownloadFileRepository;
import app.repository2.DownloadFileRepositoryImpl;
import app.repository2.GeneralSettingsRepository;
import app.repository2.GeneralSettingsRepositoryImpl;
import app.repository2.LoginStatusRepository;
import app.repository2.MediaRepository;
import app.repository2.MediaRepositoryImpl;
import app.repository2.MessageRepository;
import app.repository2.NetworkStatusRepository;
import app.repository2.PatientFileRepository;
import app.repository2.PatientFileRepositoryImpl;
import app.repository2.PreferenceStore;
import app.repository2.PrivacyRepository;
import app.repository2.ProfessionRepository;
import app.repository2.PushSettingsRepository;
import app.repository2.RegionRepository;
import app.repository2.RxFFmpegCompressor;
import app.repository2.SettingsRepository;
import sync.TeamRepository;
import app.repository2.TokenManager;
import app.repository2.TokenManagerImpl;
import app.repository2.TokenRepository;
import app.repository2.TranscoderCompressor;
import app.repository2.UserActionRepository;
import app.repository2.UserActionRepositoryImpl;
import app.repository2.UserInfoRepository;
import app.repository2.UserStatusRepository;
import app.repository2.VideoCompressor;
import app.repository2.WorkspaceRepository;
import app.security.SecureLibraryRepository;
import app.session.ClientSession;
import app.session.PermissionChecker;
import app.permissions.TimeoutManager;
import app.settings.ConversationListRepository;
import app.settings.DeviceSpecsRepository;
import sync.SupportedCountryRepository;
import app.signalr.HubConnectionProvider;
import app.sound.ContextHolder;
import app.connection.ActivityFeedRemoteDataSource;
import app.source.AppStateDataSource;
import app.connection.AuthRemoteDataSource;
import app.source.BadgeLocalDataSource;
import app.source.BadgeRemoteDataSource;
import app.connection.BlockedUsersLocalDataSource;
import app.connection.BlockedUsersRemoteDataSource;
import app.source.CallLocalDataSource;
import app.source.CallRemoteDataSource;
import app.connection.ContactLocalDataSource;
import app.connection.ContactRemoteDataSource;
import app.connection.ConversationLocalDataSource;
import app.conversation.ConversationRemoteDataSource;
import app.source.DeviceLocalDataSource;
import app.source.DeviceRemoteDataSource;
import app.source.InAppReviewLocalDataSource;
import app.source.InAppReviewRemoteDataSource;
import app.source.MediaLocalDataSource;
import app.conversation.MediaRemoteDataSource;
import app.source.MessageLocalDataSource;
import app.conversation.MessageRemoteDataSource;
import app.source.PatientDataRemoteDataSource;
import app.source.PatientFileRemoteDataSource;
import app.connection.SocketConnectionDataSource;
import app.connection.SyncInfoDataSource;
import app.source.TransactionRunner;
import app.connection.UserInfoLocalDataSource;
import app.source.UserLimitsLocalDataSource;
import app.source.UserLimitsRemoteDataSource;
import app.source.WorkspaceLocalDataSource;
import app.source.WorkspaceRemoteDataSource;
import app.storage.AttachmentStorage;
import app.work.WorkManagerGateway;
import app.work.WorkManagerGatewayImpl;
import app.session2.ZoomSessionManager;

import nz.co.dravonia.app.infrastructure.models.FourDigitsPINSpec;
import nz.co.dravonia.app.infrastructure.room.InMemoryDatabase;
import nz.co.dravonia.app.infrastructure.room.PlainDatabase;
import nz.co.dravonia.app.infrastructure.room.SafeRoomDatabase;
import nz.co.dravonia.app.infrastructure.utils.Analytics;
import nz.co.dravonia.app.infrastructure.utils.ConversationActionMode;
import nz.co.dravonia.app.infrastructure.utils.DeviceSettingsConsumer;
import nz.co.dravonia.app.infrastructure.utils.EmptyMarker;
import nz.co.dravonia.app.infrastructure.utils.FileProvider;
import nz.co.dravonia.app.infrastructure.utils.ImageUrlResolver;
import nz.co.dravonia.app.infrastructure.utils.JwtTokenHelper;

import okhttp3.OkHttpClient;

import sync.CheckedRequest;
import sync.ContactFetcher;
import sync.LoginRemoteUseCase;
import sync.MediaUploadManagerImpl;
import sync.MessagePager;
import sync.ParticipantRepository;
import sync.SupportedCountryUseCase;
import sync.TeamUseCase;
import sync.UserInfoUseCase;
import sync.UserSessionInteractor;
import sync.UserStatusUseCase;

/**
 * Implements Provider2 by switching on a fixed index. Both fields are final and set only in the
 * constructor, so a given instance always runs the same branch on every get() call. Every branch
 * returns Object, and the caller is left to cast it.
 */
public final class SwitchingProvider implements Provider2 {
    /**
     * Shared registry that every branch reads from. Lookups happen when get() runs, not at
     * construction, so the component's fields only need to be set before the first get() call, not
     * before this provider is created.
     */
    public final AppComponent component;
    /**
     * Selects the branch. The values handled are 0 through 230. For example, 137 gives group 1 and
     * returns an IndexedProvider with argument 12, while 231 passes the group-2 check but hits
     * that block's default and throws.
     */
    public final int providerIndex;

    /**
     * Stores both values without validation, so an out-of-range index is only detected later, when
     * get() throws an AssertionError carrying that index.
     */
    public SwitchingProvider(AppComponent component, int providerIndex) {
        this.component = component;
        this.providerIndex = providerIndex;
    }

    /**
     * Java integer division truncates toward zero: 57/100 is 0 and goes to provideFirstGroup,
     * 199/100 is 1, and 230/100 is 2. A negative index such as -5 also yields group 0 and is
     * rejected by provideFirstGroup's default, while -150 yields -1 and is caught by the group
     * check further down.
     */
    @Override
    public final Object get() {
            // Provider indices are handled in groups of one hundred.
            int group = providerIndex/100;
            // Indices below 100 are handled only in provideFirstGroup, so a new index in that
            // range must be added there; adding it to the switches in this method would never be
            // reached.
            if (group == 0) return provideFirstGroup();
            if (group == 1) {
                // Every index from 100 through 199 has a case in this block. Up to 172 the
                // branches resolve modules and dependencies through AppComponent's static access
                // methods, with the single exception of 163.
                switch (providerIndex) {
                    case 100:
                        // Returns a provider object rather than a built dependency. Across both
                        // methods, the second arguments given to IndexedProvider cover 0 through
                        // 12, each exactly once; here it is 5.
                        return new IndexedProvider(this, 5);
                    case 101:
                        // The ten arguments are fetched left to right before provideTokenStore
                        // runs, so the repository module is resolved first and the crash reporter
                        // last. Each cast is checked only at run time: a component field wired to
                        // a different type fails with ClassCastException at this call, not at
                        // compile time.
                        return AppModule.provideTokenStore(AppComponent.accessRepositoryModule(component),
                                (MessageRepository) component.messageRepository.get(),
                                (UserInfoRepository) AppComponent.accessUserInfoRepository(component).get(),
                                (ConversationRepository) AppComponent.accessConversationRepository(component).get(),
                                (ConversationListRepository) component.conversationListRepository.get(),
                                (MediaRepository) component.mediaRepository.get(),
                                (NetworkStatusRepository) AppComponent.accessNetworkStatusRepository(component).get(),
                                (MediaUploadManager) component.mediaUploadManager.get(),
                                (Mb.C_2) AppComponent.accessCoroutineScope(component).get(),
                                (CrashReporter) AppComponent.accessCrashReporter(component).get());

                    case 102:
                        return new IndexedProvider(this, 6);
                    case 103:
                        // Twenty arguments follow the app module, the most of any branch in this
                        // class. The context comes from AppModule.provideAppContext over the
                        // context module instead of contextModule.context, so no V2_2.f call
                        // appears here. Adding a parameter to provideMessageNotifierFull means
                        // adding a matching get() and cast in the same position, because the
                        // compiler checks only the cast types, not which component field each
                        // value comes from.
                        return AppModule.provideMessageNotifierFull(AppComponent.accessAppModule(component),
                                (NotificationManager) component.notificationManager.get(),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)),
                                (AppNotificationManager) component.appNotificationManager.get(),
                                (MessagePreviewUseCase) component.messagePreviewUseCase.get(),
                                (RealtimeNotificationHandler) component.realtimeNotificationHandler.get(),
                                (DeviceSettingsProvider) AppComponent.accessDeviceSettingsProvider(component).get(),
                                (TeamMembershipInteractor) component.teamMembershipInteractor.get(),
                                (ImageUrlResolver) component.imageUrlResolver.get(),
                                (RingtoneController) component.ringtoneController.get(),
                                (MessageRepository) component.messageRepository.get(),
                                (RestAdapter) AppComponent.accessRestAdapter(component).get(),
                                (ConversationRepository) AppComponent.accessConversationRepository(component).get(),
                                (NetworkStatusRepository) AppComponent.accessNetworkStatusRepository(component).get(),
                                (MessageStyleBuilder) component.messageStyleBuilder.get(),
                                (NotificationInteractor) component.notificationInteractor.get(),
                                (Analytics) component.analytics.get(),
                                (CrashReporter) AppComponent.accessCrashReporter(component).get(),
                                (Mb.C_2) AppComponent.accessCoroutineScope(component).get(),
                                (AttachmentStorage) component.attachmentStorage.get(),
                                (CallInteractor) component.callInteractor.get());

                    case 104:
                        // Takes the system NotificationManager from component.notificationManager
                        // rather than from the context. This branch and 103 therefore use whatever
                        // provider the component holds for that field.
                        return AppModule.provideNotificationUser(AppComponent.accessAppModule(component),
                                (UserInfoRepository) AppComponent.accessUserInfoRepository(component).get(),
                                (NotificationDao) AppComponent.accessNotificationDao(component).get(),
                                (NotificationManager) component.notificationManager.get(),
                                (MessageRepository) component.messageRepository.get(),
                                (AppVersionWarningRepository) component.appVersionWarningRepository.get());

                    case 105:
                        // Reads from the SafeRoomDatabase instance. In this block, DAO-style
                        // factories are split between SafeRoomDatabase (105, 120, 121, 129, 171),
                        // PlainDatabase (108, 134, 164) and InMemoryDatabase (131), so check which
                        // store a table belongs to before moving a case.
                        return AppModule.provideSupportedCountries(AppComponent.accessDatabaseModule(component),
                                (SafeRoomDatabase) AppComponent.accessSafeRoomDatabase(component).get());

                    case 106:
                        return AppModule.provideTeamDao3(AppComponent.accessAppModule(component),
                                (SignalRLogRepository) AppComponent.accessSignalRLogRepository(component).get(),
                                (SignalRRepository) component.signalRRepository.get());

                    case 107:
                        // Mixes access paths: the repository and context go through AppComponent's
                        // static access methods, while the SignalRLogDao is read straight from a
                        // component field. Both paths resolve against the same component.
                        return AppModule.provideSignalRRepository(AppComponent.accessCoreModule(component),
                                (UserInfoRepository) AppComponent.accessUserInfoRepository(component).get(),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)),
                                (SignalRLogDao) component.signalRLogDao.get());

                    case 108:
                        return AppModule.provideRecordDao(AppComponent.accessDatabaseModule(component),
                                (PlainDatabase) AppComponent.accessPlainDatabase(component).get());
                    case 109:
                        // Needs only the socket connection data source. Many other branches
                        // request the same type (117, 140, 166, 174 and 188 here, plus several in
                        // the first group), so its provider is reached from many places.
                        return AppModule.provideSocketRepository(AppComponent.accessCoreModule(component),
                                (SocketConnectionDataSource) AppComponent.accessSocketConnectionDataSource(component).get());
                    case 110:
                        // Only two dependencies, the token and device-token repositories. Both are
                        // fetched before the repository module's factory runs, and the module
                        // itself comes from an AppComponent access method.
                        return AppModule.provideRequestRepository(AppComponent.accessRepositoryModule(component),
                                (TokenRepository) component.tokenRepository.get(),
                                (DeviceTokenRepository) AppComponent.accessDeviceTokenRepository(component).get());
                    case 111:
                        return AppModule.provideCountryRepo(AppComponent.accessCoreModule(component),
                                (TokenMetadataDao) component.tokenMetadataDao.get());
                    case 112:
                        // Takes only the app module, so there is nothing to resolve and this
                        // branch cannot trigger any other provider; 115 is the same.
                        return AppModule.provideDeviceDao2(AppComponent.accessAppModule(component));

                    case 113:
                        return AppModule.provideImageResolver(AppComponent.accessAppModule(component),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)),
                                (ImageUrlResolver) component.imageUrlResolver.get());

                    case 114:
                        // The TimeoutManager arrives through a component field. Branches 148, 63,
                        // 71, 76 and 92 read the same field, so they all get whatever that
                        // provider returns.
                        return AppModule.provideTimeoutHelper(AppComponent.accessAppModule(component),
                                (TimeoutManager) component.timeoutManager.get());
                    case 115:
                        return AppModule.provideNetworkRequest(AppComponent.accessAppModule(component));
                    case 116:
                        return AppModule.provideCallRepo(AppComponent.accessRepositoryModule(component),
                                (CallRepository) component.callRepository.get());
                    case 117:
                        // Besides the three data sources and the coroutine scope, this factory
                        // gets six objects created right here with new: two I7.d_2, two L5.m_2
                        // built with 0, and two o8.a_2. None of them comes from the component, so
                        // each get() for 117 gives the factory its own set, shared with no other
                        // branch.
                        return AppModule.provideLocalStorageSync(AppComponent.accessCoreModule(component),
                                (CallRemoteDataSource) AppComponent.accessCallRemoteDataSource(component).get(),
                                (CallLocalDataSource) AppComponent.accessCallLocalDataSource(component).get(),
                                (SocketConnectionDataSource) AppComponent.accessSocketConnectionDataSource(component).get(),
                                new I7.d_2(), new L5.m_2(0), new I7.d_2(), new L5.m_2(0),
                                new o8.a_2(), new o8.a_2(), (Mb.C_2) AppComponent.accessCoroutineScope(component).get());

                    case 118:
                        // One of several remote data sources built with a constructor that takes
                        // only the RestAdapter (118, 135, 141, 155, 169 and 183 in this block). A
                        // new instance is made on every call, so any sharing has to come from how
                        // the component holds this provider.
                        return new CallRemoteDataSourceImpl((RestAdapter) AppComponent.accessRestAdapter(component).get());

                    // The braces give these locals their own scope, so later cases can declare
                    // variables with the same names. The video-call DAO is resolved before the
                    // call-status DAO, which is also the order the constructor takes them.
                    case 119: {
                        VideoCallStatusDao videoCallStatusDao =
                                (VideoCallStatusDao) AppComponent.accessVideoCallStatusDao(component).get();
                        CallStatusDao callStatusDao = (CallStatusDao) AppComponent.accessCallStatusDao(component).get();
                        return new CallLocalDataSourceImpl(videoCallStatusDao, callStatusDao);
                    }

                    case 120:
                        return AppModule.provideUserBadges(AppComponent.accessDatabaseModule(component),
                                (SafeRoomDatabase) AppComponent.accessSafeRoomDatabase(component).get());

                    case 121:
                        return AppModule.provideUserLimitsDao(AppComponent.accessDatabaseModule(component),
                                (SafeRoomDatabase) AppComponent.accessSafeRoomDatabase(component).get());

                    case 122:
                        return new IndexedProvider(this, 7);
                    case 123:
                        return new IndexedProvider(this, 8);
                    case 124:
                        return AppModule.provideNotificationStore(AppComponent.accessAppModule(component),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)),
                                (CrashReporter) AppComponent.accessCrashReporter(component).get());

                    case 125:
                        return new IndexedProvider(this, 9);
                    case 126:
                        // The AppNotificationManager read here also feeds 103 and 147 through the
                        // same component field.
                        return AppModule.provideNotificationChannel(AppComponent.accessAppModule(component),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)),
                                (AppNotificationManager) component.appNotificationManager.get());

                    case 127:
                        return new IndexedProvider(this, 10);
                    case 128:
                        // The argument order is call-history DAO, RestAdapter, then context. Most
                        // branches in this block place the context directly after the module
                        // instead, so follow provideCallLogDao's own parameter order when editing.
                        return AppModule.provideCallLogDao(AppComponent.accessCoreModule(component),
                                (CallHistoryDao) AppComponent.accessCallHistoryDao(component).get(),
                                (RestAdapter) AppComponent.accessRestAdapter(component).get(),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)));
                    case 129:
                        return AppModule.provideTypingStatusDao(AppComponent.accessDatabaseModule(component),
                                (SafeRoomDatabase) AppComponent.accessSafeRoomDatabase(component).get());
                    case 130:
                        return AppModule.provideNotificationLogRepo(AppComponent.accessRepositoryModule(component),
                                (MediaRepository) component.mediaRepository.get(),
                                (NetworkStatusRepository) AppComponent.accessNetworkStatusRepository(component).get(),
                                (UploadProgressDao) AppComponent.accessUploadProgressDao(component).get());
                    case 131:
                        // The only branch in this block that is fed from the InMemoryDatabase held
                        // in component.inMemoryDatabase.
                        return AppModule.provideRoomStateDao(AppComponent.accessDatabaseModule(component),
                                (InMemoryDatabase) component.inMemoryDatabase.get());
                    case 132:
                        // Pairs the badge local and remote data sources. BadgeLocalDataSourceImpl,
                        // built at 133 on a BadgeDao, and BadgeRemoteDataSourceImpl, built at 135
                        // on the RestAdapter, are this class's implementations of those two types.
                        return AppModule.provideTokenSource(AppComponent.accessCoreModule(component),
                                (BadgeLocalDataSource) AppComponent.accessBadgeLocalDataSource(component).get(),
                                (BadgeRemoteDataSource) AppComponent.accessBadgeRemoteDataSource(component).get());

                    case 133:
                        return new BadgeLocalDataSourceImpl((BadgeDao) AppComponent.accessBadgeDao(component).get());
                    case 134:
                        return AppModule.provideHistoryDao2(AppComponent.accessDatabaseModule(component),
                                (PlainDatabase) AppComponent.accessPlainDatabase(component).get());
                    case 135:
                        return new BadgeRemoteDataSourceImpl((RestAdapter) AppComponent.accessRestAdapter(component).get());
                    case 136:
                        return new IndexedProvider(this, 11);
                    case 137:
                        return new IndexedProvider(this, 12);
                    case 138:
                        return new IndexedProvider(this, 0);
                    case 139:
                        // Passes a MessageRepository into provideMessageRepository itself. That
                        // argument comes from component.messageRepository, so the provider behind
                        // that field has to resolve without going through this branch.
                        return AppModule.provideMessageRepository(AppComponent.accessRepositoryModule(component),
                                (MessageRepository) component.messageRepository.get(),
                                (ConversationRepository) AppComponent.accessConversationRepository(component).get(),
                                (UserInfoRepository) AppComponent.accessUserInfoRepository(component).get(),
                                (ActivityFeedRepository) component.activityFeedRepository.get(),
                                (NetworkStatusRepository) AppComponent.accessNetworkStatusRepository(component).get(),
                                (CrashReporter) AppComponent.accessCrashReporter(component).get());

                    case 140:
                        // Receives a TransactionRunner along with the remote and socket sources.
                        // RoomTransactionRunner, built at 79 over the SafeRoomDatabase, is the
                        // implementation of that type constructed in this class.
                        return AppModule.provideActivityFeedDataSource(AppComponent.accessCoreModule(component),
                                (TransactionRunner) component.transactionRunner.get(),
                                (ActivityFeedRemoteDataSource) AppComponent.accessActivityFeedRemoteDataSource(component).get(),
                                (SocketConnectionDataSource) AppComponent.accessSocketConnectionDataSource(component).get(),
                                (Mb.C_2) AppComponent.accessCoroutineScope(component).get());

                    case 141:
                        return new ActivityFeedRemoteDataSourceImpl(
                                (RestAdapter) AppComponent.accessRestAdapter(component).get());
                    case 142:
                        return new IndexedProvider(this, 1);
                    case 143:
                        // Wraps the WorkManagerGateway read from the component.
                        // WorkManagerGatewayImpl, built at 90 with no arguments, is this class's
                        // implementation of that type.
                        return AppModule.provideWorkManagerGateway(AppComponent.accessCoreModule(component),
                                (WorkManagerGateway) component.workManagerGateway.get());
                    case 144:
                        return new IndexedProvider(this, 2);
                    case 145:
                        // Combines the message local and remote sources with the user info local
                        // source and the coroutine scope. Their implementations in this class are
                        // at 51 (three message DAOs), 78 (RestAdapter) and 81 (UserInfoDao).
                        return AppModule.provideConnectionListener(AppComponent.accessCoreModule(component),
                                (MessageLocalDataSource) component.messageLocalDataSource.get(),
                                (MessageRemoteDataSource) component.messageRemoteDataSource.get(),
                                (UserInfoLocalDataSource) component.userInfoLocalDataSource.get(),
                                (Mb.C_2) AppComponent.accessCoroutineScope(component).get());
                    case 146:
                        return new IndexedProvider(this, 3);
                    case 147:
                        return AppModule.provideIdentityWorker(AppComponent.accessAppModule(component),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)),
                                (AppNotificationManager) component.appNotificationManager.get());
                    case 148:
                        // Fourteen arguments follow the app module. Because Java evaluates them
                        // left to right, the context is resolved first and Analytics last, and an
                        // exception from any get() stops the branch before
                        // provideIdentityVerification is called.
                        return AppModule.provideIdentityVerification(AppComponent.accessAppModule(component),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)),
                                (TimeoutManager) component.timeoutManager.get(),
                                (DeviceSettingsProvider) AppComponent.accessDeviceSettingsProvider(component).get(),
                                (UserInfoRepository) AppComponent.accessUserInfoRepository(component).get(),
                                (LoginStatusRepository) AppComponent.accessLoginStatusRepository(component).get(),
                                (DeviceSpecsRepository) component.deviceSpecsRepository.get(),
                                (AuthModeChecker) component.authModeChecker.get(),
                                (ClientSession) component.clientSession.get(),
                                (CrashReporter) AppComponent.accessCrashReporter(component).get(),
                                (PrivacyRepository) component.privacyRepository.get(),
                                (ProfileSyncUseCase) component.profileSyncUseCase.get(),
                                (ContactRepository) component.contactRepository.get(),
                                (CallStateRepository) component.callStateRepository.get(),
                                (Analytics) component.analytics.get());

                    case 149:
                        return AppModule.provideLifecycleTimer(AppComponent.accessAppModule(component),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)),
                                (DeviceSettingsConsumer) AppComponent.accessDeviceSettingsConsumer(component).get());

                    case 150:
                        return AppModule.provideMigrationHelper(AppComponent.accessAppModule(component),
                                (DeviceSettingsProvider) AppComponent.accessDeviceSettingsProvider(component).get());
                    case 151:
                        return AppModule.provideDeviceSpecsHelper(AppComponent.accessAppModule(component),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)));
                    case 152:
                        return AppModule.provideWorkspaceSync(AppComponent.accessRepositoryModule(component),
                                (WorkspaceRepository) component.workspaceRepository.get(),
                                (UserInfoRepository) AppComponent.accessUserInfoRepository(component).get());

                    case 153:
                        return AppModule.provideContactsRepo(AppComponent.accessRepositoryModule(component),
                                (PatientDataRepository) component.patientDataRepository.get());
                    case 154:
                        return AppModule.provideSocketRepo2(AppComponent.accessCoreModule(component),
                                (PatientDataRemoteDataSource) AppComponent.accessPatientDataRemoteDataSource(component).get());
                    case 155:
                        return new PatientDataRemoteDataSourceImpl(
                                (RestAdapter) AppComponent.accessRestAdapter(component).get());
                    case 156:
                        return AppModule.provideCallService(AppComponent.accessRepositoryModule(component),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)),
                                (ConversationRepository) AppComponent.accessConversationRepository(component).get(),
                                (ConversationListRepository) component.conversationListRepository.get());

                    case 157:
                        return AppModule.provideConversationSyncService(AppComponent.accessRepositoryModule(component),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)),
                                (ConversationRepository) AppComponent.accessConversationRepository(component).get(),
                                (ContactRepository) component.contactRepository.get(),
                                (WorkspaceRepository) component.workspaceRepository.get(),
                                (ConversationUseCase) component.conversationUseCase.get(),
                                (UserInfoRepository) AppComponent.accessUserInfoRepository(component).get(),
                                (ConversationListRepository) component.conversationListRepository.get());

                    case 158:
                        // The TokenManager passed here is the type implemented at 91 by
                        // TokenManagerImpl. It is combined with the device settings provider and
                        // the JWT validation interactor.
                        return AppModule.provideRoomDao2(AppComponent.accessRepositoryModule(component),
                                (DeviceSettingsProvider) AppComponent.accessDeviceSettingsProvider(component).get(),
                                (TokenManager) component.tokenManager.get(),
                                (JwtValidationInteractor) component.jwtValidationInteractor.get());

                    case 159:
                        return AppModule.provideCryptoModule(AppComponent.accessAppModule(component),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)),
                                (CryptoUtil) component.cryptoUtil.get());
                    case 160:
                        // Both 160 and 161 pass only the app module and the context, so neither
                        // depends on any other component provider.
                        return AppModule.provideFileCache(AppComponent.accessAppModule(component),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)));
                    case 161:
                        return AppModule.provideMediaCache(AppComponent.accessAppModule(component),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)));
                    case 162:
                        // Ends with AppModule.provideIoDispatcher on the dispatcher module, called
                        // directly rather than through a component provider. Each resolution of
                        // 162 therefore asks the dispatcher module again.
                        return AppModule.provideSyncManager(AppComponent.accessRepositoryModule(component),
                                AppModule.provideAppContext(AppComponent.accessContextModule(component)),
                                (SignalRRepository) component.signalRRepository.get(),
                                (LoginStatusRepository) AppComponent.accessLoginStatusRepository(component).get(),
                                (AppStateRepository) component.appStateRepository.get(),
                                (JwtTokenHelper) AppComponent.accessJwtTokenHelper(component).get(),
                                (SyncScheduler) component.syncScheduler.get(),
                                (CrashReporter) AppComponent.accessCrashReporter(component).get(),
                                (Mb.C_2) AppComponent.accessCoroutineScope(component).get(),
                                AppModule.provideIoDispatcher(AppComponent.accessDispatcherModule(component)));
                    case 163:
                        // The only branch below 173 that reads a module field directly
                        // (component.networkModule) instead of through an AppComponent access
                        // method.
                        return AppModule.provideRegionCache(component.networkModule,
                                (RequestLogDao) component.requestLogDao.get(),
                                (JwtTokenHelper) AppComponent.accessJwtTokenHelper(component).get(),
                                (NetworkStatusRepository) AppComponent.accessNetworkStatusRepository(component).get(),
                                (AppStateRepository) component.appStateRepository.get());
                    case 164:
                        return AppModule.provideSoundRepo(AppComponent.accessDatabaseModule(component),
                                (PlainDatabase) AppComponent.accessPlainDatabase(component).get());
                    case 165:
                        return AppModule.provideTaskRepo(AppComponent.accessRepositoryModule(component),
                                (UserStatusRepository) component.userStatusRepository.get(),
                                (LoginStatusRepository) AppComponent.accessLoginStatusRepository(component).get(),
                                (AppStateRepository) component.appStateRepository.get(),
                                (NetworkStatusRepository) AppComponent.accessNetworkStatusRepository(component).get(),
                                (Mb.C_2) AppComponent.accessCoroutineScope(component).get());
                    case 166:
                        return AppModule.provideSocketStatus(AppComponent.accessCoreModule(component),
                                (RestAdapter) AppComponent.accessRestAdapter(component).get(),
                                (SocketConnectionDataSource) AppComponent.accessSocketConnectionDataSource(component).get());
                    case 167:
                        return AppModule.provideNotificationSettings(AppComponent.accessRepositoryModule(component),
                                (UserInfoRepository) AppComponent.accessUserInfoRepository(component).get(),
                                (UserLimitsRepository) AppComponent.accessUserLimitsRepository(component).get(),
                                (LoginStatusRepository) AppComponent.accessLoginStatusRepository(component).get(),
                                (Mb.C_2) AppComponent.accessCoroutineScope(component).get());
                    case 168:
                        // Combines the user-limits remote and local sources. This class builds
                        // their implementations at 169 over the RestAdapter and at 170 over the
                        // UserLimitsDao.
                        return AppModule.provideLogin(AppComponent.accessCoreModule(component),
                                (UserLimitsRemoteDataSource) AppComponent.accessUserLimitsRemoteDataSource(component).get(),
                                (UserLimitsLocalDataSource) AppComponent.accessUserLimitsLocalDataSource(component).get());
                    case 169:
                        return new UserLimitsRemoteDataSourceImpl(
                                (RestAdapter) AppComponent.accessRestAdapter(component).get());
                    case 170:
                        return new UserLimitsLocalDataSourceImpl(
                                (UserLimitsDao) AppComponent.accessUserLimitsDao(component).get());
                    case 171:
                        return AppModule.provideMessageRemoteKeyDao(AppComponent.accessDatabaseModule(component),
                                (SafeRoomDatabase) AppComponent.accessSafeRoomDatabase(component).get());
                    case 172:
                        return AppModule.provideSyncInfoRepo(AppComponent.accessRepositoryModule(component),
                                (UserInfoRepository) AppComponent.accessUserInfoRepository(component).get(),
                                (CallRepository) component.callRepository.get(),
                                (PushSettingsRepository) component.pushSettingsRepository.get(),
                                (Mb.C_2) AppComponent.accessCoroutineScope(component).get());
                    case 173:
                        // From 173 through 199, the branches read modules and dependencies
                        // straight from component fields instead of the AppComponent access
                        // methods used above. Both forms resolve against the same component.
                        return AppModule.provideTeamCallback(component.repositoryModule,
                                (FcmRepository) component.fcmRepository.get());
                    case 174:
                        // Needs both TeamDao and ConversationDao. 175 is where this class pulls a
                        // TeamDao straight out of the SafeRoomDatabase.
                        return AppModule.provideTeamSync(component.coreModule, (RestAdapter) component.restAdapter.get(),
                                (TeamDao) component.teamDao.get(), (ConversationDao) component.conversationDao.get(),
                                (UserInfoRepository) component.userInfoRepository.get(),
                                (SocketConnectionDataSource) component.socketConnectionDataSource.get(),
                                (Mb.C_2) component.coroutineScope.get());

                    case 175: {
                        // Gets the TeamDao from the SafeRoomDatabase's own teamDao() instead of a
                        // database-module factory, and hands that same object to V2_2.f before
                        // returning it. 207, 80 and 87 follow the same pattern for other DAOs.
                        SafeRoomDatabase database = (SafeRoomDatabase) component.safeRoomDatabase.get();
                        TeamDao teamDao = database.teamDao();
                        V2_2.f(teamDao);
                        return teamDao;
                    }

                    case 176:
                        // Has no dependencies: every get() for 176 creates a new
                        // SignalStrengthHolder.
                        return new SignalStrengthHolder();
                    case 177: {
                        // Reads the context straight from component.contextModule.context. Keeping
                        // the local inside braces matters because many other cases declare a
                        // Context named context in the same switch, which would not compile
                        // without separate scopes.
                        Context context = component.contextModule.context;
                        V2_2.f(context);
                        return new PhotoFileManager(context);
                    }
                    case 178:
                        return new SignalRConnectionUseCase(
                                (NetworkStatusRepository) component.networkStatusRepository.get(),
                                (SignalRRepository) component.signalRRepository.get());

                    case 179:
                        // ConsentFormLoader here and ConsentFormUseCase at 208 are both built from
                        // component.consentFormRepository, so both receive whatever that one
                        // provider returns.
                        return new ConsentFormLoader((ConsentFormRepository) component.consentFormRepository.get());
                    case 180:
                        return new ConsentFormRemoteSource((RestAdapter) component.restAdapter.get(),
                                (FileProvider) component.fileProvider.get(), (Gson) component.gson.get(),
                                (CrashReporter) component.crashReporter.get());
                    case 181: {
                        Context context = component.contextModule.context;
                        V2_2.f(context);
                        return new FileCache2(context);
                    }
                    case 182:
                        // Takes the RestAdapter directly and also a PatientFileRemoteDataSource.
                        // PatientFileRemoteDataSourceImpl at 183 is that source's implementation,
                        // built on the RestAdapter too.
                        return new PatientFileRepositoryImpl((RestAdapter) component.restAdapter.get(),
                                (FileProvider) component.fileProvider.get(),
                                (PatientFileRemoteDataSource) component.patientFileRemoteDataSource.get());

                    case 183:
                        return new PatientFileRemoteDataSourceImpl((RestAdapter) component.restAdapter.get());
                    case 184:
                        return new PatientFileUseCase((PatientFileRepository) component.patientFileRepository.get());
                    case 185:
                        // Needs five collaborators, including a DownloadFileRepository. Its
                        // implementation at 186 is built on the RestAdapter and the FileProvider.
                        return new MediaDownloader((ImageUrlResolver) component.imageUrlResolver.get(),
                                (DownloadFileRepository) component.downloadFileRepository.get(),
                                (MediaRepository) component.mediaRepository.get(),
                                (MessageRepository) component.messageRepository.get(),
                                (UserInfoRepository) component.userInfoRepository.get());
                    case 186:
                        return new DownloadFileRepositoryImpl((RestAdapter) component.restAdapter.get(),
                                (FileProvider) component.fileProvider.get());
                    case 187:
                        return new ConversationActionMode();
                    case 188:
                        return new UserActionRepositoryImpl(
                                (SocketConnectionDataSource) component.socketConnectionDataSource.get());
                    case 189:
                        return new CheckedRequest((NetworkStatusRepository) component.networkStatusRepository.get(),
                                (UserInfoRepository) component.userInfoRepository.get(),
                                (PatientDataRepository) component.patientDataRepository.get());
                    case 190:
                        return new MessagePager((MessageRepository) component.messageRepository.get(),
                                (ConversationRepository) component.conversationRepository.get());
                    case 191:
                        return new ParticipantRepository((ConversationRepository) component.conversationRepository.get());
                    case 192:
                        // Takes the contact, user info, workspace, team and directory repositories
                        // in that order. 221 uses the same first four in the same order, while 223
                        // orders them differently.
                        return new DirectorySearchInteractor((ContactRepository) component.contactRepository.get(),
                                (UserInfoRepository) component.userInfoRepository.get(),
                                (WorkspaceRepository) component.workspaceRepository.get(),
                                (TeamRepository) component.teamRepository.get(),
                                (DirectoryRepository) component.directoryRepository.get());
                    case 193:
                        // Wraps the SharedPreferences from the component. This is a different type
                        // from the SecurePreferences assembled at 96 with a CryptoUtil.
                        return new PreferenceStore((SharedPreferences) component.sharedPreferences.get());
                    case 194:
                        return new ChangePasswordUseCase((RestAdapter) component.restAdapter.get());
                    case 195:
                        // Another dependency-free branch, like 176, 187 and 213: each call returns
                        // a new object.
                        return new FourDigitsPINSpec();
                    case 196:
                        return new ProfessionRepository((UserInfoDao) component.userInfoDao.get(),
                                (RestAdapter) component.restAdapter.get());

                    case 197: {
                        // Eight repositories and interactors are resolved into locals first, then
                        // the context, then the JWT helper, Analytics and the crash reporter
                        // inline. The locals fix the resolution order, and the final argument list
                        // follows SignInHandler's constructor, where the context is the ninth of
                        // twelve arguments.
                        UserInfoRepository userInfoRepository = (UserInfoRepository) component.userInfoRepository.get();
                        SettingsRepository settingsRepository = (SettingsRepository) component.settingsRepository.get();
                        ConversationRepository conversationRepository =
                                (ConversationRepository) component.conversationRepository.get();
                        DeviceInteractor deviceInteractor = (DeviceInteractor) component.deviceInteractor.get();
                        TokenManager tokenManager = (TokenManager) component.tokenManager.get();
                        LoginStatusRepository loginStatusRepository =
                                (LoginStatusRepository) component.loginStatusRepository.get();
                        InAppReviewRepository inAppReviewRepository =
                                (InAppReviewRepository) component.inAppReviewRepository.get();
                        PinLoginInteractor pinLoginInteractor = (PinLoginInteractor) component.pinLoginInteractor.get();
                        Context context = component.contextModule.context;
                        V2_2.f(context);
                        return new SignInHandler(userInfoRepository, settingsRepository, conversationRepository,
                                deviceInteractor, tokenManager, loginStatusRepository, inAppReviewRepository,
                                pinLoginInteractor, context, (JwtTokenHelper) component.jwtTokenHelper.get(),
                                (Analytics) component.analytics.get(), (CrashReporter) component.crashReporter.get());
                    }

                    case 198:
                        return new DeviceTokenRegistrar((DeviceRepository) component.deviceRepository.get(),
                                (UserInfoRepository) component.userInfoRepository.get(),
                                (FcmRepository) component.fcmRepository.get(),
                                (CrashReporter) component.crashReporter.get());

                    case 199: {
                        // Uses component.publicOkHttpClient. That is a different field from the
                        // okHttpClient read at 5 and the authOkHttpClient read at 24, so these
                        // three branches each pass a different client.
                        OkHttpClient client = (OkHttpClient) component.publicOkHttpClient.get();
                        Gson gson = (Gson) component.gson.get();
                        // ApiConfig.httpConfig is read each time this branch runs, so the base URL
                        // is whatever that static field holds at resolution time, not when this
                        // provider was created.
                        HttpConfig httpConfig = ApiConfig.httpConfig;
                        // The PublicApi instance is assembled here instead of in an AppModule
                        // factory. The Xf.b0_2 object receives the base URL through b(...), the
                        // client through its field b, and Zf.a_2.c(gson) through a(...). Then c()
                        // is called, and its b(PublicApi.class) result is cast to PublicApi.
                        Xf.b0_2 retrofitBuilder = new Xf.b0_2();
                        retrofitBuilder.b(httpConfig.baseUrl);
                        retrofitBuilder.b = client;
                        retrofitBuilder.a(Zf.a_2.c(gson));
                        Object api = retrofitBuilder.c().b(PublicApi.class);
                        return (PublicApi) api;
                    }

                    default:
                        // Reached only if a case in 100–199 is removed. AssertionError(Object)
                        // turns the boxed index into the message, so a missing 150 would produce
                        // the message 150.
                        throw new AssertionError(providerIndex);
                }
            }
            // Only group 2 remains valid here. Group 3 or higher, and negative groups such as -1
            // from index -150, are rejected with the index as the message.
            if (group != 2) {
                throw new AssertionError(providerIndex);
            }

            // Covers 200 through 230 only. Indices 231 to 299 pass the group check above but fall
            // through to the default below.
            switch (providerIndex) {
                case 200: {
                    // Builds an OkHttpClient through NetworkModule.createOkHttpClient, with a
                    // HeaderInterceptor created here from the device settings provider and the
                    // region repository. Because the interceptor is made inside this branch, each
                    // resolution of 200 gets its own one, and the client goes back as Object.
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    DeviceSettingsProvider deviceSettingsProvider =
                            (DeviceSettingsProvider) component.deviceSettingsProvider.get();
                    RegionRepository regionRepository = (RegionRepository) component.regionRepository.get();
                    Object client = NetworkModule.createOkHttpClient(context,
                            new HeaderInterceptor(deviceSettingsProvider, regionRepository));
                    V2_2.f(client);
                    return client;
                }
                case 201:
                    return new ActivityFeedUseCase((ActivityFeedRepository) component.activityFeedRepository.get(),
                            (UserInfoRepository) component.userInfoRepository.get());
                case 202:
                    return new UserInfoUseCase((UserInfoRepository) component.userInfoRepository.get());
                case 203:
                    return new BlockedUsersUseCase((BlockedUsersRepository) component.blockedUsersRepository.get());
                case 204: {
                    // Fetches remote before local but passes them to BlockedUsersRepositoryImpl as
                    // local then remote; the constructor's order, not the fetch order, decides
                    // which parameter each fills. Their implementations are built at 205 and 206.
                    BlockedUsersRemoteDataSource remoteDataSource =
                            (BlockedUsersRemoteDataSource) component.blockedUsersRemoteDataSource.get();
                    BlockedUsersLocalDataSource localDataSource =
                            (BlockedUsersLocalDataSource) component.blockedUsersLocalDataSource.get();
                    return new BlockedUsersRepositoryImpl(localDataSource, remoteDataSource);
                }
                case 205:
                    return new BlockedUsersRemoteDataSourceImpl((RestAdapter) component.restAdapter.get());
                case 206:
                    // Wraps the BlockedUserDao type that 207 pulls directly out of the
                    // SafeRoomDatabase.
                    return new BlockedUsersLocalDataSourceImpl((BlockedUserDao) component.blockedUserDao.get());
                case 207: {
                    SafeRoomDatabase database = (SafeRoomDatabase) component.safeRoomDatabase.get();
                    BlockedUserDao blockedUserDao = database.blockedUserDao();
                    V2_2.f(blockedUserDao);
                    return blockedUserDao;
                }
                case 208:
                    return new ConsentFormUseCase((ConsentFormRepository) component.consentFormRepository.get());
                case 209:
                    return new TeamUseCase((TeamRepository) component.teamRepository.get(),
                            (UserInfoRepository) component.userInfoRepository.get());
                case 210:
                    return new UserStatusUseCase((UserInfoRepository) component.userInfoRepository.get(),
                            (UserStatusRepository) component.userStatusRepository.get(),
                            (UserActionRepository) component.userActionRepository.get(),
                            (ConversationInteractor) component.conversationInteractor.get(),
                            (Analytics) component.analytics.get());
                case 211:
                    return new ContactFetcher((ContactRepository) component.contactRepository.get());
                case 212: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return new AndroidContextProvider(context);
                }
                case 213:
                    return new EmptyMarker();
                case 214:
                    return new WorkspaceCreator((WorkspaceRepository) component.workspaceRepository.get(),
                            (NetworkStatusRepository) component.networkStatusRepository.get());
                case 215:
                    return new ConversationStore((ConversationRepository) component.conversationRepository.get());
                case 216:
                    return new LoginRemoteUseCase((NetworkStatusRepository) component.networkStatusRepository.get(),
                            (ConversationRepository) component.conversationRepository.get());
                case 217:
                    return new SupportedCountryUseCase(
                            (SupportedCountryRepository) component.supportedCountryRepository.get(),
                            (LoginStatusRepository) component.loginStatusRepository.get(),
                            (JwtTokenHelper) component.jwtTokenHelper.get());
                case 218:
                    // The only branch in this block that reads nothing from the component; it
                    // returns whatever the static f8.g_2.c() gives.
                    return f8.g_2.c();
                case 219: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return new PermissionChecker(context);
                }
                case 220:
                    return new UserSessionInteractor((DeviceSettingsProvider) component.deviceSettingsProvider.get(),
                            (RestAdapter) component.restAdapter.get(),
                            (UserInfoRepository) component.userInfoRepository.get(),
                            (DeviceSpecsRepository) component.deviceSpecsRepository.get(),
                            (AppVersionWarningRepository) component.appVersionWarningRepository.get(),
                            (TokenRepository) component.tokenRepository.get(),
                            (DeviceRepository) component.deviceRepository.get(),
                            (NetworkStatusRepository) component.networkStatusRepository.get());
                case 221:
                    // Uses the same four repositories as 192, without the DirectoryRepository, and
                    // in the same order: contact, user info, workspace, team.
                    return new ContactListUseCase((ContactRepository) component.contactRepository.get(),
                            (UserInfoRepository) component.userInfoRepository.get(),
                            (WorkspaceRepository) component.workspaceRepository.get(),
                            (TeamRepository) component.teamRepository.get());
                case 222:
                    return new VerificationApi((UserInfoRepository) component.userInfoRepository.get());
                case 223:
                    // The order here is contact, workspace, privacy, user info, team, which
                    // differs from 192 and 221, so argument lists cannot be copied between these
                    // branches unchanged.
                    return new ContactInteractor((ContactRepository) component.contactRepository.get(),
                            (WorkspaceRepository) component.workspaceRepository.get(),
                            (PrivacyRepository) component.privacyRepository.get(),
                            (UserInfoRepository) component.userInfoRepository.get(),
                            (TeamRepository) component.teamRepository.get());
                case 224:
                    return new TeamListUseCase((TeamRepository) component.teamRepository.get());
                case 225:
                    return new ConversationCache((ConversationRepository) component.conversationRepository.get());
                case 226: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return new ZoomSessionManager(context, (Mb.C_2) component.coroutineScope.get(),
                            (CrashReporter) component.crashReporter.get());
                }
                case 227: {
                    Object lock = AudioDeviceFinder.lock;
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return new AudioDeviceFinder(context);
                }
                case 228: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    // 228 and 229 pass the same four arguments in the same order to two different
                    // constructors. 230 adds the ringtone controller and message style builder
                    // between the notification manager and Gson.
                    return new ReplyNotificationHandler(context,
                            (AppNotificationManager) component.appNotificationManager.get(),
                            (Gson) component.gson.get(),
                            (NotificationInteractor) component.notificationInteractor.get());
                }
                case 229: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return new NotificationHandler(context,
                            (AppNotificationManager) component.appNotificationManager.get(),
                            (Gson) component.gson.get(),
                            (NotificationInteractor) component.notificationInteractor.get());
                }
                case 230: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return new ConnectionRequestNotificationBuilder(context,
                            (AppNotificationManager) component.appNotificationManager.get(),
                            (RingtoneController) component.ringtoneController.get(),
                            (MessageStyleBuilder) component.messageStyleBuilder.get(),
                            (Gson) component.gson.get(),
                            (NotificationInteractor) component.notificationInteractor.get());
                }
                default:
                    // Reached for 231 through 299, the indices in group 2 with no case.
                    throw new AssertionError(providerIndex);
            }
        }

        /**
         * Handles indices 0 to 99 for get(). Because it is public it can also be called directly,
         * and any other index, including 100 or more, lands in the default and throws
         * AssertionError with that index.
         */
        public final Object provideFirstGroup() {
            switch (providerIndex) {
                case 0:
                    // Hands the app-state data source to a core-module factory.
                    // AppStateDataSourceImpl, built with no arguments at case 1, is this class's
                    // implementation of that type.
                    return AppModule.provideConversationLocal(component.coreModule,
                            (AppStateDataSource) component.appStateDataSource.get());
                case 1:
                    return new AppStateDataSourceImpl();
                case 2:
                    return AppModule.provideCoreRepository(component.coreModule,
                            (ConfigurationDao) component.configurationDao.get(),
                            (RestAdapter) component.restAdapter.get());
                case 3:
                    return AppModule.provideRepository(component.databaseModule,
                            (PlainDatabase) component.plainDatabase.get());
                case 4: {
                    // Calls providePlainDatabase with the context and the database module. The DAO
                    // branches taking a PlainDatabase (3, 18, 27, 39 and 75 here, and 108, 134 and
                    // 164 in the next hundred) read it through component.plainDatabase.
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return AppModule.providePlainDatabase(component.databaseModule, context);
                }
                case 5: {
                    // Reads component.okHttpClient. 24 uses authOkHttpClient and 199 uses
                    // publicOkHttpClient, so 5, 24 and 199 each pass a different client to their
                    // builders.
                    OkHttpClient client = (OkHttpClient) component.okHttpClient.get();
                    return AppModule.provideRetrofitApi(
                            (Gson) component.gson.get(),
                            component.networkModule,
                            client
                    );
                }
                case 6: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return AppModule.provideApiService(
                            component.networkModule,
                            context,
                            (LoginStatusRepository) component.loginStatusRepository.get(),
                            (RegionRepository) component.regionRepository.get(),
                            (DeviceSettingsProvider) component.deviceSettingsProvider.get(),
                            (JwtTokenHelper) component.jwtTokenHelper.get(),
                            (TokenRepository) component.tokenRepository.get(),
                            (TokenRefreshInteractor) component.tokenRefreshInteractor.get(),
                            (CrashReporter) component.crashReporter.get()
                    );
                }
                case 7:
                    return AppModule.provideDeviceSpecsRepository(component.coreModule,
                            (DeviceSpecsRepository) component.deviceSpecsRepository.get(),
                            (RegionRepository) component.regionRepository.get(),
                            (TokenRepository) component.tokenRepository.get(),
                            (Analytics) component.analytics.get());
                case 8:
                    return AppModule.provideMediaRepository(component.coreModule,
                            (DeviceSpecsDao) component.deviceSpecsDao.get());
                case 9:
                    return AppModule.provideContactDao(component.databaseModule,
                            (SafeRoomDatabase) component.safeRoomDatabase.get());
                case 10: {
                    // Gives the database module both the context and a CryptoUtil, unlike 4 and
                    // 55, which pass only the context.
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return AppModule.provideIntegrationDao(component.databaseModule, context,
                            (CryptoUtil) component.cryptoUtil.get());
                }
                case 11: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return AppModule.provideCryptoHelper(component.appModule, context,
                            (CrashReporter) component.crashReporter.get());
                }
                case 12:
                    // Needs nothing beyond the app module; 73 is the same.
                    return AppModule.provideClockHelper(component.appModule);
                case 13:
                    return AppModule.provideDeviceSettings(component.coreModule,
                            (JwtTokenHelper) component.jwtTokenHelper.get());
                case 14:
                    // The JWT helper depends on Gson, and the Gson factory at 15 takes only the
                    // app module, so that dependency has nothing further to resolve.
                    return AppModule.provideJwtHelper(component.appModule,
                            (Gson) component.gson.get());
                case 15:
                    return AppModule.provideGson(component.appModule);
                case 16:
                    return AppModule.provideTokenRepository(component.coreModule,
                            (TokenDao) component.tokenDao.get(),
                            (TokenMetadataDao) component.tokenMetadataDao.get(),
                            (JwtTokenHelper) component.jwtTokenHelper.get());
                case 17:
                    return AppModule.provideUploadDao(component.databaseModule,
                            (SafeRoomDatabase) component.safeRoomDatabase.get());
                case 18:
                    return AppModule.provideRepositoryDao(component.databaseModule,
                            (PlainDatabase) component.plainDatabase.get());
                case 19: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return AppModule.provideAnalyticsHelper(component.appModule, context);
                }
                case 20: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return AppModule.provideMediaTools(component.appModule, context);
                }
                case 21:
                    return AppModule.provideConversationStore(
                            component.repositoryModule,
                            (AuthRepository) component.authRepository.get(),
                            (LoginStatusRepository) component.loginStatusRepository.get(),
                            (DeviceSettingsProvider) component.deviceSettingsProvider.get(),
                            (DeviceSpecsRepository) component.deviceSpecsRepository.get(),
                            (AppVersionWarningRepository) component.appVersionWarningRepository.get(),
                            (JwtValidationInteractor) component.jwtValidationInteractor.get());
                case 22:
                    // Wraps the auth remote source. Its implementation at 23 is built on the
                    // AuthAdapter, not on the RestAdapter that the other remote sources in this
                    // class use.
                    return AppModule.provideRemoteSource(component.coreModule,
                            (AuthRemoteDataSource) component.authRemoteDataSource.get());
                case 23:
                    return new AuthRemoteDataSourceImpl(
                            (AuthAdapter) component.authAdapter.get());
                case 24:
                    // Passes Gson before the network module and the client, the same argument
                    // order as 5, but with the authOkHttpClient field.
                    return AppModule.provideApiClient(
                            (Gson) component.gson.get(),
                            component.networkModule,
                            (OkHttpClient) component.authOkHttpClient.get()
                    );
                case 25: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    // Gets the context plus the device settings provider and region repository,
                    // the same pair the HeaderInterceptor at 200 receives.
                    return AppModule.provideImageClient(
                            component.networkModule,
                            context,
                            (DeviceSettingsProvider) component.deviceSettingsProvider.get(),
                            (RegionRepository) component.regionRepository.get()
                    );
                }
                case 26:
                    return AppModule.provideMediaRepository2(component.coreModule,
                            (AppVersionWarningDao) component.appVersionWarningDao.get());
                case 27:
                    return AppModule.provideMediaDao2(component.databaseModule,
                            (PlainDatabase) component.plainDatabase.get());
                case 28:
                    return AppModule.provideNotificationRepository(
                            component.repositoryModule,
                            (TokenRepository) component.tokenRepository.get(),
                            (RegionRepository) component.regionRepository.get(),
                            (JwtTokenHelper) component.jwtTokenHelper.get()
                    );
                case 29: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return AppModule.provideCompanyRepository(
                            component.repositoryModule,
                            context,
                            (ConversationRepository) component.conversationRepository.get(),
                            (ConversationListRepository) component.conversationListRepository.get(),
                            (LoginStatusRepository) component.loginStatusRepository.get(),
                            (NetworkStatusRepository) component.networkStatusRepository.get()
                    );
                }
                case 30:
                    // Eleven collaborators follow the core module, ending with the coroutine
                    // scope. It needs both conversation data sources, which this class builds at
                    // 35 (remote, on the RestAdapter) and 36 (local, on three conversation DAOs).
                    return AppModule.provideSocketMessageSync(
                            component.coreModule,
                            (NetworkStatusRepository) component.networkStatusRepository.get(),
                            (SocketConnectionDataSource) component.socketConnectionDataSource.get(),
                            (ConversationRemoteDataSource) component.conversationRemoteDataSource.get(),
                            (ConversationLocalDataSource) component.conversationLocalDataSource.get(),
                            (LoginStatusRepository) component.loginStatusRepository.get(),
                            (UserInfoRepository) component.userInfoRepository.get(),
                            (MessageLocalDataSource) component.messageLocalDataSource.get(),
                            (SyncInfoDataSource) component.syncInfoDataSource.get(),
                            (Analytics) component.analytics.get(),
                            (CrashReporter) component.crashReporter.get(),
                            (Mb.C_2) component.coroutineScope.get()
                    );
                case 31: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return AppModule.provideSafeVersionDao(component.coreModule, context);
                }
                case 32: {
                    // Gets the IO dispatcher from AppModule.provideIoDispatcher on the dispatcher
                    // module at call time, as 63, 68, 76 and 162 do, instead of from a component
                    // provider.
                    HubConnectionProvider hubConnectionProvider =
                            (HubConnectionProvider) component.hubConnectionProvider.get();
                    Mb.C_2 coroutineScope = (Mb.C_2) component.coroutineScope.get();
                    Sb.e_2 ioDispatcher = AppModule.provideIoDispatcher(component.dispatcherModule);
                    return new SignalRConnection(hubConnectionProvider, coroutineScope, ioDispatcher);
                }
                case 33:
                    return AppModule.provideLoginStatusSync(
                            component.appModule,
                            (LoginStatusRepository) component.loginStatusRepository.get(),
                            (RegionRepository) component.regionRepository.get()
                    );
                case 34:
                    // Passes the scope module a value from AppModule.provideDefaultScope on the
                    // dispatcher module. That value is computed on each call rather than taken
                    // from the component.
                    return AppModule.provideRxScheduler(component.scopeModule,
                            AppModule.provideDefaultScope(component.dispatcherModule));
                case 35:
                    return new ConversationRemoteDataSourceImpl(
                            (RestAdapter) component.restAdapter.get());
                case 36:
                    return new ConversationLocalDataSourceImpl(
                            (ConversationDao) component.conversationDao.get(),
                            (ConversationMetadataDao) component.conversationMetadataDao.get(),
                            (ConversationSettingsDao) component.conversationSettingsDao.get());
                case 37:
                    return AppModule.provideConversationDao(component.databaseModule,
                            (SafeRoomDatabase) component.safeRoomDatabase.get());
                case 38:
                    return AppModule.provideGroupDao(component.databaseModule,
                            (SafeRoomDatabase) component.safeRoomDatabase.get());
                case 39:
                    return AppModule.provideFeatureDao(component.databaseModule,
                            (PlainDatabase) component.plainDatabase.get());
                case 40: {
                    // Seven dependencies are fetched into locals before the context, which fixes
                    // their resolution order. Gson and the coroutine scope are resolved inline as
                    // the last two arguments; the context is the eighth argument after the core
                    // module.
                    UserInfoDao userInfoDao = (UserInfoDao) component.userInfoDao.get();
                    ConversationDao conversationDao = (ConversationDao) component.conversationDao.get();
                    RestAdapter restAdapter = (RestAdapter) component.restAdapter.get();
                    SocketConnectionDataSource socketConnectionDataSource =
                            (SocketConnectionDataSource) component.socketConnectionDataSource.get();
                    ContactRepository contactRepository = (ContactRepository) component.contactRepository.get();
                    LoginStatusRepository loginStatusRepository =
                            (LoginStatusRepository) component.loginStatusRepository.get();
                    JwtTokenHelper jwtTokenHelper = (JwtTokenHelper) component.jwtTokenHelper.get();
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return AppModule.provideUserInfoSync(
                            component.coreModule,
                            userInfoDao,
                            conversationDao,
                            restAdapter,
                            socketConnectionDataSource,
                            contactRepository,
                            loginStatusRepository,
                            jwtTokenHelper,
                            context,
                            (Gson) component.gson.get(),
                            (Mb.C_2) component.coroutineScope.get()
                    );
                }
                case 41:
                    return AppModule.provideUserDao(component.databaseModule,
                            (SafeRoomDatabase) component.safeRoomDatabase.get());
                case 42:
                    // Besides the ContactDao, it takes the contact local and remote sources. Their
                    // implementations at 49 and 50 wrap a ContactDao and the RestAdapter, so this
                    // factory receives the DAO both directly and through the local source.
                    return AppModule.provideRealtimeSync(
                            component.coreModule,
                            (ContactDao) component.contactDao.get(),
                            (SyncInfoDao) component.syncInfoDao.get(),
                            (WorkspaceRepository) component.workspaceRepository.get(),
                            (ConfigurationRepository) component.configurationRepository.get(),
                            (RestAdapter) component.restAdapter.get(),
                            (SocketConnectionDataSource) component.socketConnectionDataSource.get(),
                            (ContactLocalDataSource) component.contactLocalDataSource.get(),
                            (ContactRemoteDataSource) component.contactRemoteDataSource.get(),
                            (Mb.C_2) component.coroutineScope.get()
                    );
                case 43:
                    return AppModule.provideContactDao2(component.databaseModule,
                            (SafeRoomDatabase) component.safeRoomDatabase.get());
                case 44:
                    return AppModule.provideSyncInfoDao(component.databaseModule,
                            (SafeRoomDatabase) component.safeRoomDatabase.get());
                case 45:
                    // Takes the WorkspaceDao directly and also the workspace local source, whose
                    // implementation at 47 wraps a WorkspaceDao too. The remote source
                    // implementation at 46 wraps the RestAdapter, which this factory also
                    // receives.
                    return AppModule.provideTeamRepository2(
                            component.coreModule,
                            (RestAdapter) component.restAdapter.get(),
                            (LoginStatusRepository) component.loginStatusRepository.get(),
                            (WorkspaceRemoteDataSource) component.workspaceRemoteDataSource.get(),
                            (WorkspaceLocalDataSource) component.workspaceLocalDataSource.get(),
                            (WorkspaceDao) component.workspaceDao.get(),
                            (UserInfoDao) component.userInfoDao.get(),
                            (Gson) component.gson.get()
                    );
                case 46:
                    return new WorkspaceRemoteDataSourceImpl(
                            (RestAdapter) component.restAdapter.get());
                case 47:
                    return new WorkspaceLocalDataSourceImpl(
                            (WorkspaceDao) component.workspaceDao.get());
                case 48:
                    return AppModule.provideSafeDao(component.databaseModule,
                            (SafeRoomDatabase) component.safeRoomDatabase.get());
                case 49:
                    return new ContactLocalDataSourceImpl(
                            (ContactDao) component.contactDao.get());
                case 50:
                    return new ContactRemoteDataSourceImpl(
                            (RestAdapter) component.restAdapter.get());
                case 51:
                    return new MessageLocalDataSourceImpl(
                            (MessageDao) component.messageDao.get(),
                            (MessageAttachmentDao) component.messageAttachmentDao.get(),
                            (MessageCacheDao) component.messageCacheDao.get()
                    );

                case 52:
                    return AppModule.provideTimelineDao(component.databaseModule,
                            (SafeRoomDatabase) component.safeRoomDatabase.get());
                case 53:
                    return AppModule.provideMediaDaoSafe(component.databaseModule,
                            (SafeRoomDatabase) component.safeRoomDatabase.get());
                case 54:
                    // 54 passes the InMemoryDatabase from the component to a database-module
                    // factory, while 55 calls provideInMemoryDatabase with the context.
                    return AppModule.provideInMemoryDatabase2(component.databaseModule,
                            (InMemoryDatabase) component.inMemoryDatabase.get());
                case 55: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return AppModule.provideInMemoryDatabase(component.databaseModule, context);
                }
                case 56:
                    return new SyncInfoDataSourceImpl(
                            (SyncInfoDao) component.syncInfoDao.get());
                case 57:
                    return AppModule.provideConversationAnother(component.coreModule,
                            (ConversationLocalDataSource) component.conversationLocalDataSource.get(),
                            (ConversationRemoteDataSource) component.conversationRemoteDataSource.get(),
                            (CrashReporter) component.crashReporter.get());
                case 58:
                    return AppModule.provideInAppReviewRepository(
                            component.repositoryModule,
                            (UserInfoRepository) component.userInfoRepository.get(),
                            (NetworkStatusRepository) component.networkStatusRepository.get(),
                            (InAppReviewRepository) component.inAppReviewRepository.get(),
                            (CrashReporter) component.crashReporter.get());
                case 59:
                    return AppModule.provideContactSource(component.coreModule,
                            (InAppReviewLocalDataSource) component.inAppReviewLocalDataSource.get(),
                            (InAppReviewRemoteDataSource) component.inAppReviewRemoteDataSource.get());
                case 60:
                    return new InAppReviewLocalDataSourceImpl(
                            (InAppReviewDao) component.inAppReviewDao.get());
                case 61:
                    return AppModule.provideSyncInfoDao2(component.databaseModule,
                            (SafeRoomDatabase) component.safeRoomDatabase.get());

                case 62:
                    return new InAppReviewRemoteDataSourceImpl(
                            (RestAdapter) component.restAdapter.get());
                case 63: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    // Twelve collaborators follow the app module and the context. The IO
                    // dispatcher is computed inline from the dispatcher module, and the coroutine
                    // scope and work manager gateway come last.
                    return AppModule.provideMessageNotifier(component.appModule, context,
                            (DeviceSettingsProvider) component.deviceSettingsProvider.get(),
                            (AppNotificationManager) component.appNotificationManager.get(),
                            (LocalStorageInteractor) component.localStorageInteractor.get(),
                            (TokenManager) component.tokenManager.get(),
                            (DeviceSpecsDao) component.deviceSpecsDao.get(),
                            (LogoutHandler) component.logoutHandler.get(),
                            (TimeoutManager) component.timeoutManager.get(),
                            (SecurePreferences) component.securePreferences.get(),
                            (NotificationNavigator) component.notificationNavigator.get(),
                            AppModule.provideIoDispatcher(component.dispatcherModule),
                            (Mb.C_2) component.coroutineScope.get(),
                            (WorkManagerGateway) component.workManagerGateway.get());
                }
                case 64: {
                    // The NotificationManager is resolved before the context, and it is passed
                    // ahead of the context, as provideNotificationRouter's parameter order
                    // requires.
                    NotificationManager manager = (NotificationManager) component.notificationManager.get();
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return AppModule.provideNotificationRouter(component.appModule,
                            manager,
                            context,
                            (DeviceSettingsProvider) component.deviceSettingsProvider.get(),
                            (RingtoneController) component.ringtoneController.get());
                }
                case 65: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    // 65, 66 and 67 all take the app module and the context; only 66 also needs
                    // the ContextHolder from the component.
                    return AppModule.provideSoundManager2(component.appModule, context);
                }
                case 66: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return AppModule.provideSoundManager(
                            component.appModule,
                            context,
                            (ContextHolder) component.contextHolder.get());
                }
                case 67: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return AppModule.provideSoundStore(component.appModule, context);
                }
                case 68: {
                    // Resolves every collaborator into a local before the call. The scope comes
                    // from the component, the IO dispatcher from the dispatcher module, and the
                    // main dispatcher from the static Rb.n_2.a, which is passed to V2_2.f first
                    // and goes last in the argument list.
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    LoginStatusRepository loginStatusRepository =
                            (LoginStatusRepository) component.loginStatusRepository.get();
                    SecureLibraryRepository secureLibraryRepository =
                            (SecureLibraryRepository) component.secureLibraryRepository.get();
                    SettingsRepository settingsRepository = (SettingsRepository) component.settingsRepository.get();
                    DeviceSpecsRepository deviceSpecsRepository =
                            (DeviceSpecsRepository) component.deviceSpecsRepository.get();
                    UserInfoRepository userInfoRepository = (UserInfoRepository) component.userInfoRepository.get();
                    LogoutHandler logoutHandler = (LogoutHandler) component.logoutHandler.get();
                    WorkManagerGateway workManagerGateway = (WorkManagerGateway) component.workManagerGateway.get();
                    Mb.C_2 coroutineScope = (Mb.C_2) component.coroutineScope.get();
                    Sb.e_2 ioDispatcher = AppModule.provideIoDispatcher(component.dispatcherModule);
                    Sb.f_2 defaultScheduler = Mb.O_2.a;
                    Mb.s0_2 mainDispatcher = Rb.n_2.a;
                    V2_2.f(mainDispatcher);
                    return AppModule.provideMessageStatus(
                            component.repositoryModule,
                            context,
                            loginStatusRepository,
                            secureLibraryRepository,
                            settingsRepository,
                            deviceSpecsRepository,
                            userInfoRepository,
                            logoutHandler,
                            workManagerGateway,
                            coroutineScope,
                            ioDispatcher,
                            mainDispatcher);
                }
                case 69:
                    return AppModule.provideTrackDao(component.coreModule,
                            (MediaUploadEntityDao) component.mediaUploadEntityDao.get(),
                            (RestAdapter) component.restAdapter.get());
                case 70:
                    return AppModule.provideDeviceDao(component.databaseModule,
                            (SafeRoomDatabase) component.safeRoomDatabase.get());
                case 71:
                    return AppModule.provideProfileSettings(
                            component.coreModule,
                            (RestAdapter) component.restAdapter.get(),
                            (TimeoutManager) component.timeoutManager.get(),
                            (CountryLookup) component.countryLookup.get(),
                            (SupportedCountryRepository) component.supportedCountryRepository.get()
                    );
                case 72: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return AppModule.provideLocaleHelper(component.appModule, context);
                }
                case 73:
                    return AppModule.provideSettings(component.appModule);
                case 74:
                    return AppModule.provideCountryDao(component.coreModule,
                            (RestAdapter) component.restAdapter.get(),
                            (SupportedCountryDao) component.supportedCountryDao.get());
                case 75:
                    return AppModule.provideDeviceSpecsHelper2(component.databaseModule,
                            (PlainDatabase) component.plainDatabase.get());
                case 76:
                    // Sixteen arguments follow the app module. This is the only branch that
                    // receives all three databases (Safe, Plain and InMemory) at once, along with
                    // DAOs and repositories that use them.
                    return AppModule.provideCacheRepository(
                            component.appModule,
                            (CrashReporter) component.crashReporter.get(),
                            (UserInfoRepository) component.userInfoRepository.get(),
                            (TimeoutManager) component.timeoutManager.get(),
                            (ContactRepository) component.contactRepository.get(),
                            (SafeRoomDatabase) component.safeRoomDatabase.get(),
                            (PlainDatabase) component.plainDatabase.get(),
                            (InMemoryDatabase) component.inMemoryDatabase.get(),
                            (DeviceSettingsProvider) component.deviceSettingsProvider.get(),
                            (RingtoneController) component.ringtoneController.get(),
                            (MessageRepository) component.messageRepository.get(),
                            (InAppReviewRepository) component.inAppReviewRepository.get(),
                            (MediaUploadManager) component.mediaUploadManager.get(),
                            (ConversationDao) component.conversationDao.get(),
                            (SyncInfoDao) component.syncInfoDao.get(),
                            (DeviceSpecsRepository) component.deviceSpecsRepository.get(),
                            AppModule.provideIoDispatcher(component.dispatcherModule)
                    );
                case 77:
                    // Its last argument is a new o8.a_2 created here, so unlike the other eight
                    // dependencies it is never shared through the component.
                    return AppModule.provideUploadStore(
                            component.coreModule,
                            (MessageLocalDataSource) component.messageLocalDataSource.get(),
                            (MessageRemoteDataSource) component.messageRemoteDataSource.get(),
                            (ConversationLocalDataSource) component.conversationLocalDataSource.get(),
                            (TransactionRunner) component.transactionRunner.get(),
                            (SocketConnectionDataSource) component.socketConnectionDataSource.get(),
                            (ParticipantDao) component.participantDao.get(),
                            (UserInfoLocalDataSource) component.userInfoLocalDataSource.get(),
                            (CrashReporter) component.crashReporter.get(),
                            new o8.a_2()
                    );
                case 78:
                    return new MessageRemoteDataSourceImpl(
                            (RestAdapter) component.restAdapter.get());
                case 79:
                    // Wraps the SafeRoomDatabase, so the TransactionRunner type taken by 77 and
                    // 140 is tied to that database in this class, not to the Plain or InMemory
                    // ones.
                    return new RoomTransactionRunner(
                            (SafeRoomDatabase) component.safeRoomDatabase.get());
                case 80: {
                    // Same direct-DAO pattern as 175: participantDao() is called on the
                    // SafeRoomDatabase, and the result is passed to V2_2.f and returned as is.
                    SafeRoomDatabase database = (SafeRoomDatabase) component.safeRoomDatabase.get();
                    ParticipantDao participantDao = database.participantDao();
                    V2_2.f(participantDao);
                    return participantDao;
                }
                case 81:
                    return new UserInfoLocalDataSourceImpl(
                            (UserInfoDao) component.userInfoDao.get());
                case 82: {
                    // Fetches fourteen collaborators into locals in one order but passes them to
                    // MediaUploadManagerImpl in another; Gson, for example, is fetched after the
                    // RestAdapter yet passed before it. Edit the call against the constructor, not
                    // the local list. The two VideoCompressor locals come from different fields,
                    // transcoderCompressor then rxFFmpegCompressor, and are passed in that same
                    // order.
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    RestAdapter restAdapter = (RestAdapter) component.restAdapter.get();
                    MediaRepository mediaRepository = (MediaRepository) component.mediaRepository.get();
                    Gson gson = (Gson) component.gson.get();
                    MediaUploadEntityDao mediaUploadEntityDao =
                            (MediaUploadEntityDao) component.mediaUploadEntityDao.get();
                    MessageRepository messageRepository = (MessageRepository) component.messageRepository.get();
                    ConversationRepository conversationRepository =
                            (ConversationRepository) component.conversationRepository.get();
                    SecureLibraryRepository secureLibraryRepository =
                            (SecureLibraryRepository) component.secureLibraryRepository.get();
                    GeneralSettingsRepository generalSettingsRepository =
                            (GeneralSettingsRepository) component.generalSettingsRepository.get();
                    UserInfoRepository userInfoRepository = (UserInfoRepository) component.userInfoRepository.get();
                    VideoCompressor transcoderCompressor = (VideoCompressor) component.transcoderCompressor.get();
                    VideoCompressor rxFFmpegCompressor = (VideoCompressor) component.rxFFmpegCompressor.get();
                    Analytics analytics = (Analytics) component.analytics.get();
                    CrashReporter crashReporter = (CrashReporter) component.crashReporter.get();
                    return new MediaUploadManagerImpl(context, gson, restAdapter, transcoderCompressor,
                            rxFFmpegCompressor, conversationRepository, generalSettingsRepository, mediaRepository,
                            messageRepository, userInfoRepository, mediaUploadEntityDao, secureLibraryRepository,
                            analytics, crashReporter);
                }
                case 83:
                    // The repository takes remote, local and socket sources. This class builds the
                    // remote and local implementations at 84 (RestAdapter) and 85
                    // (MediaUploadEntityDao).
                    return new MediaRepositoryImpl(
                            (MediaRemoteDataSource) component.mediaRemoteDataSource.get(),
                            (MediaLocalDataSource) component.mediaLocalDataSource.get(),
                            (SocketConnectionDataSource) component.socketConnectionDataSource.get()
                    );
                case 84:
                    return new MediaRemoteDataSourceImpl(
                            (RestAdapter) component.restAdapter.get());
                case 85:
                    return new MediaLocalDataSourceImpl(
                            (MediaUploadEntityDao) component.mediaUploadEntityDao.get());
                case 86:
                    // Wraps the GeneralSettingsDao type that 87 pulls directly from the
                    // SafeRoomDatabase.
                    return new GeneralSettingsRepositoryImpl(
                            (GeneralSettingsDao) component.generalSettingsDao.get());
                case 87: {
                    SafeRoomDatabase database = (SafeRoomDatabase) component.safeRoomDatabase.get();
                    GeneralSettingsDao generalSettingsDao = database.generalSettingsDao();
                    V2_2.f(generalSettingsDao);
                    return generalSettingsDao;
                }
                case 88:
                    // 88 and 89 build the two VideoCompressor implementations with no arguments;
                    // 82 reads one of them from each of two component fields.
                    return new TranscoderCompressor();
                case 89:
                    return new RxFFmpegCompressor();

                case 90:
                    return new WorkManagerGatewayImpl();
                case 91: {
                    // Builds the token manager from the auth adapter, login status, client
                    // session, the Application obtained through R2_2.i from the context, the
                    // version-warning repository and the device repository. The Application is
                    // passed to V2_2.f before the last two dependencies are fetched.
                    AuthAdapter authAdapter = (AuthAdapter) component.authAdapter.get();
                    LoginStatusRepository loginStatusRepository =
                            (LoginStatusRepository) component.loginStatusRepository.get();
                    ClientSession clientSession = (ClientSession) component.clientSession.get();
                    Application application = R2_2.i(component.contextModule.context);
                    V2_2.f(application);
                    AppVersionWarningRepository appVersionWarningRepository =
                            (AppVersionWarningRepository) component.appVersionWarningRepository.get();
                    DeviceRepository deviceRepository = (DeviceRepository) component.deviceRepository.get();
                    return new TokenManagerImpl(authAdapter, loginStatusRepository, clientSession, application,
                            appVersionWarningRepository, deviceRepository);
                }
                case 92: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return new ClientSessionManager(context,
                            (LoginStatusRepository) component.loginStatusRepository.get(),
                            (LocalStorageInteractor) component.localStorageInteractor.get(),
                            (TimeoutManager) component.timeoutManager.get(),
                            (Mb.C_2) component.coroutineScope.get()
                    );
                }

                case 93:
                    // The device repository gets the remote and local device sources, implemented
                    // at 94 (RestAdapter) and 95 (context), plus the user info local source, whose
                    // implementation at 81 wraps the UserInfoDao.
                    return new DeviceRepositoryImpl(
                            (DeviceRemoteDataSource) component.deviceRemoteDataSource.get(),
                            (DeviceLocalDataSource) component.deviceLocalDataSource.get(),
                            (UserInfoLocalDataSource) component.userInfoLocalDataSource.get(),
                            (CrashReporter) component.crashReporter.get()
                    );

                case 94:
                    return new DeviceRemoteDataSourceImpl(
                            (RestAdapter) component.restAdapter.get());
                case 95: {
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    return new DeviceLocalDataSourceImpl(context);
                }
                case 96: {
                    // A new PreferencesFactory is made from the context on every call, not drawn
                    // from the component. It is passed, together with the same context and the
                    // component's CryptoUtil, into SecurePreferences.
                    Context context = component.contextModule.context;
                    V2_2.f(context);
                    CryptoUtil cryptoUtil = (CryptoUtil) component.cryptoUtil.get();
                    PreferencesFactory preferencesFactory = new PreferencesFactory(context);
                    return new SecurePreferences(context, preferencesFactory, cryptoUtil);
                }
                case 97:
                    return new NotificationNavigatorImpl();

                case 98: {
                    // WorkManager configuration whose worker factory looks workers up by class name.
                    R2_2.c(13, "expectedSize");
                    // Thirteen worker class names are mapped to thirteen component provider
                    // fields, matching the 13 given as expectedSize and to the j7.Q_2 constructor;
                    // when adding a worker, keep both 13s in step with the number of entries.
                    j7.Q_2 workerFactories = new j7.Q_2(13);
                    // The keys are fully qualified class names, so renaming or moving a worker
                    // class without updating its string here breaks the lookup for that worker.
                    workerFactories.c("nz.co.dravonia.app.clean.data.workmanager.workers.CheckInactivityPeriodReachedWorker",
                            component.checkInactivityWorkerProvider);
                    workerFactories.c("nz.co.dravonia.app.ui.service.worker.ConversationAndMessageSyncWorker",
                            component.conversationSyncWorkerProvider);
                    workerFactories.c("nz.co.dravonia.app.ui.service.worker.GetNotificationWorker",
                            component.getNotificationWorkerProvider);
                    workerFactories.c("nz.co.dravonia.app.ui.service.worker.IdentityVerificationWorker",
                            component.identityVerificationWorkerProvider);
                    workerFactories.c("nz.co.dravonia.app.ui.service.worker.InAppUpdateCompletionWorker",
                            component.inAppUpdateWorkerProvider);
                    workerFactories.c("nz.co.dravonia.app.ui.service.worker.MediaUploadWorker",
                            component.mediaUploadWorkerProvider);
                    workerFactories.c("nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker",
                            component.postLocalAuthWorkerProvider);
                    workerFactories.c("nz.co.dravonia.app.ui.service.worker.PostMessageNotificationReceivedWorker",
                            component.postMessageNotificationWorkerProvider);
                    workerFactories.c("nz.co.dravonia.app.ui.service.worker.PrivacyControlsWorker",
                            component.privacyControlsWorkerProvider);
                    workerFactories.c("nz.co.dravonia.app.ui.service.worker.SendMessageInReplyNotificationWorker",
                            component.sendMessageInReplyWorkerProvider);
                    workerFactories.c("nz.co.dravonia.app.clean.data.workmanager.workers.UpdateFCMTokenWorker",
                            component.updateFcmTokenWorkerProvider);
                    workerFactories.c("nz.co.dravonia.app.ui.service.worker.UpdateMessageStatusWorker",
                            component.updateMessageStatusWorkerProvider);
                    workerFactories.c("nz.co.dravonia.app.ui.service.worker.UpdateUserProfileWorker",
                            component.updateUserProfileWorkerProvider);
                    j7.o0_2 workerFactoryMap = workerFactories.b();
                    q2.a_2 workerFactory = new q2.a_2(workerFactoryMap);
                    u1.b_2 configurationBuilder = new u1.b_2(1);
                    configurationBuilder.g = workerFactory;
                    configurationBuilder.b = 4;
                    return new d3.d_2(configurationBuilder);
                }
                case 99:
                    // The last index in this group. Its IndexedProvider argument, 4, completes the
                    // set 0 through 12 used across both methods.
                    return new IndexedProvider(this, 4);
                default:
                    // Reached for any index not listed here, including -1 through -99, which get()
                    // sends to this method because -99/100 is 0.
                    throw new AssertionError(providerIndex);
            }
        }

}
