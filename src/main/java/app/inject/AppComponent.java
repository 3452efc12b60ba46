/*
 * Wires the singleton graph as provider objects, without building any service. The constructor
 * creates only providers, and an instance appears only when a reader calls get(). Most bound
 * fields are DoubleCheck providers: the first get() builds the instance and every later get()
 * returns it. A few are plain lambdas that build again or forward on each call. Many fields are
 * assigned the very same provider object as another field. Lambdas find their dependencies through
 * self() when they run, so their order in the constructor is free. Alias assignments, by contrast,
 * copy whatever the source field holds at that moment. SwitchingProvider maps numeric ids onto
 * these fields.
 */
package app.inject;

import android.content.Context;

import app.conversation.DeviceRestService;
import app.conversation5.SearchInConversationViewModelFactory;
import app.di.AppModule;
import app.network.AuthInterceptor;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.SingleCheck;
import sync.AttachmentMessageSender;

/**
 * The app's singleton component (what Hilt generates as the SingletonC implementation). It holds the
 * modules and one provider per binding, built from AppModule's provide methods over the other
 * providers; a binding whose implementation the tree does not hold yet is an UnboundProvider. The same
 * binding is reachable under the several names its readers use (for example navigatorProvider and
 * navigator). Built once by the application's component supplier; NotificationReceiverComponent and
 * SingletonComponentImpl are the names the injectors cast it to.
 */
public abstract class AppComponent implements AppGeneratedComponent, GeneratedComponent,
        app.notifications2.NotificationReceiverEntryPoint, app.notifications2.UpdateReceiverHook,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        nz.co.dravonia.app.infrastructure.di.GlideAppModule.GlideEntryPoint {

    /** No binding sets @DisableFragmentGetContextFix: Hilt's multibound set is empty, so the fix stays on. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    /**
     * Each of these fields, and contextHolder, receives the one AppModule passed to the
     * constructor. Whichever name a lambda passes to a provide method, the method gets the same
     * object.
     */
    public final AppModule coroutineDispatcherSource;
    public final AppModule appModule;
    public final AppModule contextModule;
    public final AppModule appContextModule;
    public final AppModule applicationContextModule;
    public final AppModule applicationModule;
    public final AppModule coreModule;
    public final AppModule databaseModule;
    public final AppModule repositoryModule;
    public final AppModule dispatcherModule;
    public final AppModule networkModule;
    public final AppModule scopeModule;
    public final AppModule moduleInstance;
    public final AppModule serviceComponent;
    /** The module the view-model factory hands to AppModule's static provide methods (ViewModelFactory2). */
    public final AppModule singletonComponent;

    /**
     * Each Provider field is assigned once in the constructor. Many fields hold the same provider
     * object as another field, so both names give one instance. A field holding an UnboundProvider
     * throws IllegalStateException from get(). DoubleCheck locks around the first build, so two
     * threads asking at once still get a single instance.
     */
    public final Provider activityFeedInteractor;
    public final Provider activityFeedRemoteDataSource;
    public final Provider activityFeedRepository;
    public final Provider activityRouter;
    public final Provider activityRouterProvider;
    public final Provider analytics;
    public final Provider analyticsProvider;
    /**
     * Unbound. The analytics tracker that loginStatusRepository and pinStore take is read from
     * flagHolderProvider, not from this field.
     */
    public final Provider analyticsTracker;
    /**
     * Assigned the appUpdateHelperProvider object, so get() returns the app update helper, not the
     * tracker behind flagHolderProvider.
     */
    public final Provider analyticsTrackerProvider;
    /**
     * apiServiceProvider and restAdapter are assigned this same provider, so all three names
     * return one Retrofit service.
     */
    public final Provider apiService;
    public final Provider apiServiceProvider;
    public final Provider appCacheHolderProvider;
    public final Provider appDatabase2;
    public final Provider appHelperProvider;
    public final Provider appLifecycleStatusRepository;
    public final Provider appNotificationManager;
    public final Provider appRingtoneManager;
    public final Provider appStateDataSource;
    public final Provider appStateRepository;
    public final Provider appUpdateHelperProvider;
    public final Provider appUtilsProvider;
    public final Provider appVersionWarningChannelProvider;
    public final Provider appVersionWarningDao;
    public final Provider appVersionWarningRepository;
    public final Provider appVersionWarningRepositoryProvider;
    public final Provider attachmentStorage;
    public final Provider audioDeviceGateway;
    public final Provider audioDeviceGatewayProvider;
    public final Provider authAdapter;
    public final Provider authControllerProvider;
    public final Provider authInteractor;
    public final Provider authManagerProvider;
    public final Provider authModeChecker;
    public final Provider authOkHttpClient;
    public final Provider authProviderProvider;
    public final Provider authRemoteDataSource;
    public final Provider authRepository;
    public final Provider authSession;
    public final Provider badgeDao;
    public final Provider badgeLocalDataSource;
    public final Provider badgeRemoteDataSource;
    public final Provider biometricUtil;
    public final Provider blockListInteractor;
    public final Provider blockedUserDao;
    public final Provider blockedUsersLocalDataSource;
    public final Provider blockedUsersRemoteDataSource;
    public final Provider blockedUsersRepository;
    public final Provider cacheProviderProvider;
    public final Provider callHistoryDao;
    public final Provider callInteractor;
    public final Provider callInteractorProvider;
    public final Provider callLocalDataSource;
    public final Provider callPreferencesProvider;
    public final Provider callRemoteDataSource;
    public final Provider callRepository;
    public final Provider callStateRepository;
    public final Provider callStatusDao;
    public final Provider chatConversation;
    public final Provider chatInteractor;
    public final Provider chatListener;
    public final Provider clientSession;
    public final Provider companyRepositoryProvider;
    public final Provider configProvider;
    public final Provider configurable;
    public final Provider configurationDao;
    public final Provider configurationRepository;
    public final Provider connectionCallback;
    public final Provider connectionRequestsStatusRepository;
    public final Provider connectionStatusInteractor;
    public final Provider connectionStatusInteractorProvider;
    public final Provider connectionStatusProvider;
    public final Provider connectivityMonitor;
    public final Provider connectivityMonitorProvider;
    public final Provider consentFormRepository;
    public final Provider consentFormRepositoryProvider;
    public final Provider contactDao;
    public final Provider contactListRepository;
    public final Provider contactListener;
    public final Provider contactLocalDataSource;
    public final Provider contactRemoteDataSource;
    public final Provider contactRepository;
    public final Provider contactRepositoryApi;
    public final Provider contactRepositoryProvider;
    public final Provider contactSyncService;
    public final Provider contactSyncServiceProvider;
    public final Provider contactsService;
    /** The context module (Hilt's ApplicationContextModule): the view-model factory reads its context field. */
    public final AppModule contextHolder;
    public final Provider contextProvider;
    public final Provider conversationChangeInteractor;
    public final Provider conversationChangeRepo;
    public final Provider conversationDao;
    public final Provider conversationInteractor;
    public final Provider conversationInteractorProvider;
    public final Provider conversationListInteractor;
    public final Provider conversationListRepository;
    public final Provider conversationListener;
    public final Provider conversationListener2;
    public final Provider conversationLocalDataSource;
    public final Provider conversationMenuHost;
    public final Provider conversationMetadataDao;
    public final Provider conversationObserver;
    public final Provider conversationObserver2;
    public final Provider conversationObserverProvider;
    public final Provider conversationRemoteDataSource;
    public final Provider conversationRepository;
    public final Provider conversationRepositoryProvider;
    public final Provider conversationSettingsDao;
    public final Provider conversationSyncRepository;
    public final Provider conversationUseCase;
    public final Provider coroutineScope;
    public final Provider countryLookup;
    public final Provider crashReporter;
    public final Provider crashReporterProvider;
    public final Provider createConversationInteractor;
    public final Provider createWorkspaceInteractor;
    public final Provider cryptoUtil;
    public final Provider dataManagerProvider;
    public final Provider dataRegionRepository;
    public final Provider dataRegionRepositoryProvider;
    public final Provider dbConversationRepository;
    public final Provider deviceInteractor;
    public final Provider deviceLocalDataSource;
    public final Provider deviceRegistrationService;
    public final Provider deviceRemoteDataSource;
    public final Provider deviceRepository;
    public final Provider deviceSettingsConsumer;
    public final Provider deviceSettingsProvider;
    public final Provider deviceSettingsProviderProvider;
    public final Provider deviceSpecsDao;
    public final Provider deviceSpecsRepository;
    public final Provider deviceTokenRepository;
    public final Provider directoryRepository;
    public final Provider downloadFileRepository;
    public final Provider fcmRepository;
    public final Provider fcmInteractorProvider;
    public final Provider fileProvider;
    public final Provider fileStorageProvider;
    public final Provider flagHolder;
    public final Provider flagHolderProvider;
    public final Provider formatterProvider;
    public final Provider generalSettingsDao;
    public final Provider generalSettingsRepository;
    public final Provider getCurrentLoginUserInteractor;
    public final Provider getTeamConversationPagingInteractor;
    public final Provider gson;
    public final Provider hubConnectionProvider;
    public final Provider imageUrlResolver;
    public final Provider inAppReviewDao;
    public final Provider inAppReviewLocalDataSource;
    public final Provider inAppReviewRemoteDataSource;
    public final Provider inAppReviewRepository;
    public final Provider inAppUpdateHelper;
    public final Provider inMemoryDatabase;
    public final Provider intentDispatcherProvider;
    public final Provider invitationRepositoryProvider;
    public final Provider ioDispatcherProvider;
    public final Provider jwtTokenHelper;
    public final Provider jwtTokenParser;
    public final Provider jwtTokenParserProvider;
    public final Provider jwtValidationInteractor;
    public final Provider leaveConversationInteractor;
    public final Provider localStorageInteractor;
    public final Provider localStoragePurgerProvider;
    public final Provider logger2;
    public final Provider loggerProvider;
    public final Provider loginStatusRepository;
    public final Provider loginStatusRepositoryProvider;
    public final Provider loginUserStatusInteractor;
    public final Provider logoutHandler;
    public final Provider mainNavigatorProvider;
    public final Provider marker;
    public final Provider markerProvider;
    public final Provider mediaFileManager;
    public final Provider mediaFileManagerProvider;
    public final Provider mediaLocalDataSource;
    public final Provider mediaMode;
    public final Provider mediaPreviewSourceProvider;
    public final Provider mediaRemoteDataSource;
    public final Provider mediaRepository;
    public final Provider mediaRepositoryProvider;
    public final Provider mediaUploadEntityDao;
    public final Provider mediaUploadManager;
    public final Provider messageAttachmentDao;
    public final Provider messageCacheDao;
    public final Provider messageDao;
    public final Provider messageDaoHolder;
    public final Provider messageInteractor;
    public final Provider messageListener;
    public final Provider messageListenerProvider;
    public final Provider messageLocalDataSource;
    public final Provider messageNotificationManagerProvider;
    public final Provider messagePreviewUseCase;
    public final Provider messageRemoteDataSource;
    public final Provider messageRepository;
    public final Provider messageStatusSyncRepository;
    public final Provider messageStyleBuilder;
    public final Provider navigator;
    public final Provider navigator2;
    public final Provider navigator2Provider;
    public final Provider navigatorProvider;
    public final Provider networkRepositoryProvider;
    public final Provider networkStatusInteractor;
    public final Provider networkStatusInteractorProvider;
    public final Provider networkStatusRepository;
    public final Provider newTeamChatInteractor;
    public final Provider notificationChannelsProvider;
    public final Provider notificationControllerProvider;
    public final Provider notificationDao;
    public final Provider notificationDaoProvider;
    public final Provider notificationFactory;
    public final Provider notificationHelper;
    public final Provider notificationInteractor;
    public final Provider notificationListener;
    public final Provider notificationListenerProvider;
    public final Provider notificationManager;
    public final Provider notificationManagerProvider;
    public final Provider notificationNavigator;
    public final Provider okHttpClient;
    public final Provider onboardApi;
    public final Provider participantDao;
    public final Provider participantRepository;
    public final Provider participantRepositoryProvider;
    public final Provider patientDataInteractor;
    public final Provider patientDataInteractorProvider;
    public final Provider patientDataRemoteDataSource;
    public final Provider patientDataRepository;
    public final Provider patientFileListenerProvider;
    public final Provider patientFileInteractorProvider;
    public final Provider patientFileRemoteDataSource;
    public final Provider patientFileRepository;
    public final Provider pdfExportInteractor;
    public final Provider permissionsServiceProvider;
    public final Provider permissionsTrackerProvider;
    public final Provider pinLoginInteractor;
    public final Provider pinSpecProvider;
    public final Provider pinStore;
    public final Provider plainDatabase;
    public final Provider presenterFactoryProvider;
    public final Provider privacyRepository;
    public final Provider profileListenerProvider;
    public final Provider profileRepositoryProvider;
    public final Provider profileSettingsStore;
    public final Provider profileSyncUseCase;
    public final Provider provideActivityRouterProvider;
    public final Provider providesAppVersionRepositoryProvider;
    public final Provider providesLocalSessionRepositoryProvider;
    public final Provider providesNavigatorProvider;
    public final Provider providesViewStateRespositoryProvider;
    public final Provider publicOkHttpClient;
    public final Provider pushSettingsRepository;
    public final Provider realtimeNotificationHandler;
    public final Provider referenceDataSource;
    public final Provider regionRepository;
    public final Provider registrationHelperProvider;
    public final Provider requestLogDao;
    public final Provider resourcesProvider;
    public final Provider restAdapter;
    public final Provider ringtoneController;
    public final Provider ringtoneManagerProvider;
    public final Provider rxFFmpegCompressor;
    public final Provider safeRoomDatabase;
    public final Provider scopedHolderProvider;
    public final Provider searchListener;
    public final Provider searchListenerProvider;
    public final Provider searchable;
    public final Provider secureLibraryRepository;
    public final Provider securePreferences;
    public final Provider securityHub;
    public final Provider securityHubProvider;
    public final Provider securityStoreProvider;
    public final Provider sendMessageInteractor;
    public final Provider serviceHolderProvider;
    public final Provider serviceRefHolder;
    public final Provider sessionListener;
    public final Provider sessionManagerProvider;
    public final Provider sessionMarker;
    public final Provider sessionMarkerProvider;
    public final Provider sessionObserver;
    public final Provider settingsRepository;
    public final Provider settingsRepositoryProvider;
    public final Provider settingsStore;
    public final Provider sharedPreferences;
    public final Provider sharedPreferencesProvider;
    public final Provider signInInteractorProvider;
    public final Provider signalRLogDao;
    public final Provider signalRLogDaoProvider;
    public final Provider signalRLogRepository;
    public final Provider signalRRepository;
    public final Provider signalStrengthHolderProvider;
    public final Provider socketConnectionDataSource;
    public final Provider source;
    public final Provider startupTrackerProvider;
    public final Provider stickyLoadSession;
    public final Provider stickyLoadSessionProvider;
    public final Provider storageManager;
    public final Provider storageProviderProvider;
    public final Provider supportedCountryDao;
    public final Provider supportedCountryInteractor;
    public final Provider supportedCountryRepository;
    public final Provider suspendTask;
    public final Provider syncInfoDao;
    public final Provider syncInfoDataSource;
    public final Provider syncListener;
    public final Provider syncListenerProvider;
    public final Provider syncManagerProvider;
    public final Provider syncScheduler;
    public final Provider teamCallback;
    public final Provider teamCallbackProvider;
    public final Provider teamDao;
    public final Provider teamInteractor;
    public final Provider teamListener;
    public final Provider teamListenerProvider;
    public final Provider teamMembershipInteractor;
    public final Provider teamRepository;
    public final Provider timeoutManager;
    public final Provider timeoutManagerProvider;
    public final Provider tokenDao;
    public final Provider tokenManager;
    public final Provider tokenMetadataDao;
    public final Provider tokenProvider;
    public final Provider tokenRefreshInteractor;
    public final Provider tokenRepository;
    public final Provider transactionRunner;
    public final Provider transcoderCompressor;
    public final Provider uiEvent;
    public final Provider uploadProgressDao;
    public final Provider urlResolverProvider;
    public final Provider userActionRepository;
    public final Provider userInfoDao;
    public final Provider userInfoLocalDataSource;
    public final Provider userInfoRepository;
    public final Provider userLimitsDao;
    public final Provider userLimitsLocalDataSource;
    public final Provider userLimitsRemoteDataSource;
    public final Provider userLimitsRepository;
    public final Provider userRepositoryProvider;
    public final Provider userStatusRepository;
    public final Provider videoCallStatusDao;
    public final Provider workManagerConfiguration;
    public final Provider workManagerGateway;
    public final Provider workspaceDao;
    public final Provider workspaceInteractor;
    public final Provider workspaceInteractorProvider;
    public final Provider workspaceLocalDataSource;
    public final Provider workspaceRemoteDataSource;
    public final Provider workspaceRepository;
    public final Provider workspaceRepositoryworkManagerConfiguration;
    /** The auth service (Retrofit over the HTTP config's authUrl). */
    public final Provider authApi;
    /** The region TokenRefresher and DeviceRegistrar send with the token requests (DataRegionInteractor). */
    public final Provider celoRegionInteractor;
    /** What clears the stored data of a session (UserDataEraser). */
    public final Provider dataClearRepository;
    /** The sign-in/sign-out repository SecurityHub holds (app.repository2.AuthRepository). */
    public final Provider loginRepository;
    /** The tutorial manager LocalAuthenticationManager takes: the feature support checker (authModeChecker). */
    public final Provider tutorialManager;
    /** The push service's workspace, team and connection notices (CloudMessagingService). */
    public final Provider notificationReceiverHookProvider;
    /**
     * Built like notificationReceiverHookProvider, from the notification manager wrapper, the
     * shared Gson and a NotificationIntents of its own, but as a NotificationHandler rather than a
     * ReplyNotificationHandler.
     */
    public final Provider notificationHookProvider;
    /**
     * Besides what the two hook providers take, this builder also gets the ringtone manager and
     * its own NotificationSenderFactory over the media URL builder.
     */
    public final Provider connectionRequestNotificationBuilderProvider;

    /**
     * All modules are one AppModule over the application context: its provide methods are static
     * and only the context module part (the context) is read from the instance.
     */
    public AppComponent(AppModule module) {
        // The module fields are assigned first because the lambdas below name them directly. Java
        // accepts a final field read by simple name inside a lambda body only if the field is
        // definitely assigned before that lambda.
        this.coroutineDispatcherSource = module;
        this.appModule = module;
        this.contextModule = module;
        this.appContextModule = module;
        this.applicationContextModule = module;
        this.applicationModule = module;
        this.coreModule = module;
        this.databaseModule = module;
        this.repositoryModule = module;
        this.dispatcherModule = module;
        this.networkModule = module;
        this.scopeModule = module;
        this.moduleInstance = module;
        this.serviceComponent = module;
        this.singletonComponent = module;
        // Builds the app-version warning repository over the plain database. activityRouter,
        // appVersionWarningRepository, appVersionWarningRepositoryProvider,
        // provideActivityRouterProvider and providesAppVersionRepositoryProvider are all assigned
        // this provider. authInteractor, mediaMode, searchListener and loginRepository cast the
        // same instance to ActivityRouter, so that cast must succeed on it.
        this.activityRouterProvider = DoubleCheck.provider(() -> AppModule.provideAppVersionWarningRepository(repositoryModule, (nz.co.dravonia.app.infrastructure.room.PlainDatabase) self().plainDatabase.get()));
        // The plain database's connectionRequestsStatusDao(). The database itself comes from
        // plainDatabase, so its first get() opens that database if nothing else has.
        this.appDatabase2 = DoubleCheck.provider(() -> ((nz.co.dravonia.app.infrastructure.room.PlainDatabase) self().plainDatabase.get()).connectionRequestsStatusDao());
        // Built over appStateDataSource. connectionStatusInteractor, profileListenerProvider and
        // syncManagerProvider all take this one instance.
        this.appLifecycleStatusRepository = DoubleCheck.provider(() -> AppModule.provideAppLifecycleStatusRepository(repositoryModule, (app.connection.AppStateSource) self().appStateDataSource.get()));
        // Its first get() reads the system notification manager, the device settings and the
        // ringtone manager, building each one not yet built. notificationChannelsProvider,
        // notificationHelper and notificationManagerProvider are assigned this provider, so they
        // share one wrapper with the notification builders further down.
        this.appNotificationManager = DoubleCheck.provider(() -> AppModule.provideNotificationManager(appModule, (android.app.NotificationManager) self().notificationManager.get(), AppModule.provideAppContext(contextModule), (preferences.DeviceSettingsProvider) self().deviceSettingsProvider.get(), (app.notifications2.CeloRingtoneManager) self().appRingtoneManager.get()));
        // ringtoneController and ringtoneManagerProvider are assigned this provider.
        // appNotificationManager and dataClearRepository read the same instance.
        this.appRingtoneManager = DoubleCheck.provider(() -> AppModule.provideRingtoneManager(appModule, AppModule.provideAppContext(contextModule)));
        this.appStateDataSource = DoubleCheck.provider(() -> AppModule.provideAppStateSource(appModule));
        // analyticsTrackerProvider and inAppUpdateHelper are assigned this provider, so both
        // return this update helper.
        this.appUpdateHelperProvider = DoubleCheck.provider(() -> AppModule.provideAppUpdateHelper(appModule, AppModule.provideAppContext(contextModule)));
        // Constructed directly rather than through AppModule. audioDeviceGatewayProvider is
        // assigned the same provider.
        this.audioDeviceGateway = DoubleCheck.provider(() -> new app.audio2.AudioDeviceFinder(AppModule.provideAppContext(contextModule)));
        this.contactsService = DoubleCheck.provider(() -> new app.contacts.ContactsService(AppModule.provideAppContext(contextModule)));
        this.conversationMenuHost = DoubleCheck.provider(() -> new nz.co.dravonia.app.infrastructure.utils.ConversationActionMode());
        // The application scope. provideDefaultDispatcher is called once, at the first get(). The
        // bindings below that take a CoroutineScope read it from this provider, so they all share
        // one scope. SwitchingProvider id 34 returns it as well.
        this.coroutineScope = DoubleCheck.provider(() -> AppModule.provideDefaultScope(scopeModule, AppModule.provideDefaultDispatcher(dispatcherModule)));
        // crashReporter is assigned this provider. Some readers cast its instance to
        // reporting.CrashReporter and others to crash.CrashReporter, so each of those casts has to
        // hold on the one object, or that reader's first get() throws ClassCastException.
        this.crashReporterProvider = DoubleCheck.provider(() -> AppModule.provideCrashReporter(appModule));
        // A TokenStore over the JWT parser serves as the data-region repository.
        // dataRegionRepositoryProvider is assigned this provider, and the region interactor, both
        // HTTP clients' interceptors and the SignalR connection factory read this instance.
        this.dataRegionRepository = DoubleCheck.provider(() -> new app.repository2.TokenStore((nz.co.dravonia.app.infrastructure.utils.JwtTokenParser) self().jwtTokenParser.get()));
        // Read by many bindings below, among them the header interceptors, the token refresher and
        // the notification manager wrapper. deviceSettingsProviderProvider is assigned the same
        // provider.
        this.deviceSettingsProvider = DoubleCheck.provider(() -> AppModule.provideDeviceSettingsProvider(appModule, AppModule.provideAppContext(contextModule)));
        // Built from provideAnalyticsTracker. analytics, analyticsProvider, flagHolder and
        // resourcesProvider are assigned this provider. Readers cast its instance to FlagHolder in
        // some places and to AnalyticsTracker in others, so one object meets both.
        this.flagHolderProvider = DoubleCheck.provider(() -> AppModule.provideAnalyticsTracker(appModule, AppModule.provideAppContext(contextModule)));
        // A MediaUrlBuilder with no dependencies. imageUrlResolver, marker, markerProvider and
        // urlResolverProvider are assigned this provider, and readers cast the instance to Marker.
        this.formatterProvider = DoubleCheck.provider(() -> new app.analytics.MediaUrlBuilder());
        // The one Gson instance. The JWT parser, all three Retrofit converters, the repositories
        // and the notification handlers take it, so any adapter that provideGson registers applies
        // to all of them.
        this.gson = DoubleCheck.provider(() -> AppModule.provideGson(appModule));
        this.inMemoryDatabase = DoubleCheck.provider(() -> AppModule.provideInMemoryDatabase(databaseModule, AppModule.provideAppContext(contextModule)));
        // Not wrapped in DoubleCheck, so each get() calls provideIoDispatcher again. Several
        // constructions below skip this field and call AppModule.provideIoDispatcher themselves.
        this.ioDispatcherProvider = () -> AppModule.provideIoDispatcher(dispatcherModule);
        // jwtTokenHelper and jwtTokenParserProvider are assigned this provider. Its first get()
        // builds gson first if gson has not been built yet.
        this.jwtTokenParser = DoubleCheck.provider(() -> AppModule.provideJwtTokenParser(appModule, (com.google.gson.Gson) self().gson.get()));
        this.mainNavigatorProvider = DoubleCheck.provider(() -> new app.ui.main.NoOpListener());
        // The plain database's conversationUnreadCountDao(). conversationLocalDataSource casts it
        // to MessageDaoHolder.
        this.messageDaoHolder = DoubleCheck.provider(() -> ((nz.co.dravonia.app.infrastructure.room.PlainDatabase) self().plainDatabase.get()).conversationUnreadCountDao());
        // navigator, navigator2, navigator2Provider and providesNavigatorProvider are assigned
        // this provider. securityHub casts the same instance to navigation.Navigator.
        this.navigatorProvider = DoubleCheck.provider(() -> AppModule.provideNavigator(appModule));
        // Wraps networkStatusRepository's single instance. networkStatusInteractorProvider is
        // assigned this provider.
        this.networkStatusInteractor = DoubleCheck.provider(() -> AppModule.provideNetworkStatusInteractor(appModule, (app.repository2.NetworkStatusRepository) self().networkStatusRepository.get()));
        // One object in several roles. teamCallback and teamCallbackProvider are assigned this
        // provider, and readers cast its instance to NetworkStatusRepository, NetworkStatusMonitor
        // or TeamCallback, so each of these casts has to hold on it.
        this.networkStatusRepository = DoubleCheck.provider(() -> AppModule.provideNetworkStatusRepository(repositoryModule, AppModule.provideAppContext(contextModule)));
        // The system notification manager. appNotificationManager and searchListener take this one
        // instance.
        this.notificationManager = DoubleCheck.provider(() -> AppModule.provideSystemNotificationManager(appModule, AppModule.provideAppContext(contextModule)));
        this.permissionsServiceProvider = DoubleCheck.provider(() -> AppModule.providePermissionsService(appModule, AppModule.provideAppContext(contextModule)));
        // The unencrypted database. plain(), and every DAO binding that reads plainDatabase, reach
        // this one instance, built at the first get().
        this.plainDatabase = DoubleCheck.provider(() -> AppModule.providePlainDatabase(databaseModule, AppModule.provideAppContext(contextModule)));
        // sharedPreferences is assigned this provider. contactRepositoryApi and
        // profileRepositoryProvider each wrap this instance in a PreferenceStore of their own.
        this.sharedPreferencesProvider = DoubleCheck.provider(() -> AppModule.providePreferences(appModule, AppModule.provideAppContext(contextModule)));
        // signalRLogDaoProvider is assigned this provider. syncManagerProvider reads the DAO
        // through this field.
        this.signalRLogDao = DoubleCheck.provider(() -> ((nz.co.dravonia.app.infrastructure.room.PlainDatabase) self().plainDatabase.get()).signalRLogDao());
        // Not memoized: each get() calls provideSignalStrengthHolder again.
        this.signalStrengthHolderProvider = () -> AppModule.provideSignalStrengthHolder(appModule);
        // timeoutManagerProvider is assigned this provider and intentDispatcherProvider forwards
        // to it, so all three names give one timeout manager.
        this.timeoutManager = DoubleCheck.provider(() -> AppModule.provideTimeoutManager(appModule, AppModule.provideAppContext(contextModule)));
        // fcmRepository is assigned this provider, so fcmInteractorProvider's handler and
        // deviceInteractor use this same token provider. Its first get() builds
        // workManagerGateway.
        this.tokenProvider = DoubleCheck.provider(() -> new app.push.FirebaseTokenProvider((app.work.WorkManagerGateway) self().workManagerGateway.get()));
        this.uiEvent = DoubleCheck.provider(() -> new nz.co.dravonia.app.infrastructure.utils.EmptyMarker());
        // The module receives the component itself rather than single bindings. The configuration
        // is built once, at the first get().
        this.workManagerConfiguration = DoubleCheck.provider(() -> AppModule.provideWorkManagerConfiguration(appModule, self()));
        // An InactivityWorkScheduler with no dependencies. tokenProvider, localStorageInteractor
        // and securityHub share this instance.
        this.workManagerGateway = DoubleCheck.provider(() -> new app.work.InactivityWorkScheduler());
        // Creates its own ActivityFeedRepository over the encrypted database.
        // activityFeedRepository and messageRepository each create another, so these are separate
        // objects over one database. The remote source is the shared activityFeedRemoteDataSource.
        this.activityFeedInteractor = DoubleCheck.provider(() -> new activityfeed.ActivityFeedInteractorImpl(new app.conversation.ActivityFeedRepository(safeRoom()),
                (app.connection.ActivityFeedRemoteDataSource) self().activityFeedRemoteDataSource.get()));
        // The feed's endpoint (api/v2/activities).
        this.activityFeedRemoteDataSource = DoubleCheck.provider(() -> new app.conversation.UriPageRestService((app.network.CeloApiService) self().apiService.get()));
        // The activity feed's read marks (app.repository.ActivityFeedReadRepository, the markAsRead of the pending
        // ActivityFeedRepositoryImpl) over the stored feed; MessageSyncManager (notificationListener) reads it.
        this.activityFeedRepository = DoubleCheck.provider(() -> new app.repository.ActivityFeedReadRepository(
                new app.conversation.ActivityFeedRepository(safeRoom())));
        // An assignment like this copies the provider object the source field holds at that
        // moment. Each such line must stay after its source's assignment; above it, the field
        // would hold null and a reader would fail with NullPointerException.
        this.activityRouter = this.activityRouterProvider;
        this.analytics = this.flagHolderProvider;
        this.analyticsProvider = this.flagHolderProvider;
        this.analyticsTracker = new UnboundProvider("analyticsTracker");
        this.analyticsTrackerProvider = this.appUpdateHelperProvider;
        // The API URL is read from the environment at the first get(), not at construction, and
        // kept for this one Retrofit service. Retrofit's baseUrl throws IllegalArgumentException
        // when the URL's path does not end in a slash. Requests go through okHttpClient and its
        // AuthInterceptor.
        this.apiService = DoubleCheck.provider(() -> new retrofit2.Retrofit.Builder()
                .baseUrl(environment.AppEnvironment.getHttpConfig().getApiUrl())
                .client((okhttp3.OkHttpClient) self().okHttpClient.get())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create((com.google.gson.Gson) self().gson.get()))
                .build()
                .create(app.network.CeloApiService.class));
        this.apiServiceProvider = this.apiService;
        // AppCacheHolder(context, maxSize): nothing in the tree gives the media cache's size.
        // The media cache: nothing in the tree gives it a size, so it is not bounded (no eviction by size).
        this.appCacheHolderProvider = DoubleCheck.provider(() -> new app.cache.AppCacheHolder(context(), Long.MAX_VALUE));
        // An unbound binding builds nothing and fails only when get() is called. The component
        // therefore constructs with these present, and only a reader that reaches one throws.
        this.appHelperProvider = new UnboundProvider("appHelperProvider");
        this.appStateRepository = new UnboundProvider("appStateRepository");
        this.appUtilsProvider = new UnboundProvider("appUtilsProvider");
        // Its first get() builds appNotificationManager if that is not built yet. The channel is
        // built once.
        this.appVersionWarningChannelProvider = DoubleCheck.provider(() -> new app.notifications2.AppVersionWarningChannel(context(),
                (app.notifications2.CeloNotificationManager) self().appNotificationManager.get()));
        // PlainDatabase_Impl.appVersionWarningDao(), as notificationDaoProvider.
        this.appVersionWarningDao = () -> self().notificationDaoProvider.get();
        this.appVersionWarningRepository = this.activityRouterProvider;
        this.appVersionWarningRepositoryProvider = this.activityRouterProvider;
        this.attachmentStorage = new UnboundProvider("attachmentStorage");
        this.audioDeviceGatewayProvider = this.audioDeviceGateway;
        this.authAdapter = new UnboundProvider("authAdapter");
        this.authControllerProvider = new UnboundProvider("authControllerProvider");
        // The token refresher. Its own requests travel authRepository → authRemoteDataSource →
        // authApi, which runs on authOkHttpClient, not on okHttpClient, whose interceptor takes
        // this refresher.
        this.authInteractor = DoubleCheck.provider(() -> new app.auth.session.TokenRefresher(
                (app.device.error.AuthRepository) self().authRepository.get(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (preferences.DeviceSettingsProvider) self().deviceSettingsProvider.get(),
                (app.conversation6.ServiceRefHolder) self().serviceRefHolder.get(),
                (app.repository2.ActivityRouter) self().activityRouterProvider.get(),
                (app.storage.CeloRegionInteractor) self().celoRegionInteractor.get()));
        this.authManagerProvider = new UnboundProvider("authManagerProvider");
        // Reads deviceSettingsConsumer at its first get(). tutorialManager is assigned this
        // provider.
        this.authModeChecker = DoubleCheck.provider(() -> new app.auth.FeatureSupportChecker(context(),
                (nz.co.dravonia.app.infrastructure.utils.DeviceSettingsConsumer) self().deviceSettingsConsumer.get()));
        // The token requests' client carries only the basic headers, not the token interceptor (whose
        // refresher calls these requests).
        this.authOkHttpClient = DoubleCheck.provider(() -> new okhttp3.OkHttpClient.Builder()
                .addInterceptor(new app.network.BasicHeaderInterceptor(
                        (preferences.DeviceSettingsProvider) self().deviceSettingsProvider.get(),
                        (app.repository2.DataRegionRepository) self().dataRegionRepository.get()))
                .build());
        // The three providers themselves are passed, not their instances, so the factory builds
        // nothing from them until it calls get(). The object behind this name is a
        // SearchInConversationViewModelFactory.
        this.authProviderProvider = DoubleCheck.provider(() -> new SearchInConversationViewModelFactory(
                self().messageRepository, self().conversationInteractor, self().imageUrlResolver));
        this.authRemoteDataSource = DoubleCheck.provider(() -> new app.conversation.AuthTokenSource((app.network.AuthApi) self().authApi.get()));
        // Three steps, each built once: this repository wraps authRemoteDataSource, which wraps
        // the authApi service.
        this.authRepository = DoubleCheck.provider(() -> new app.repository.AuthRepositoryImpl((app.connection.AuthRemoteDataSource) self().authRemoteDataSource.get()));
        // The consent-form loader (SessionFactory reads it as ConsentFormLoader).
        this.authSession = DoubleCheck.provider(() -> new app.auth2.ConsentFormLoader(
                (app.repository2.ConsentFormRepository) self().consentFormRepository.get()));
        this.badgeDao = new UnboundProvider("badgeDao");
        this.badgeLocalDataSource = new UnboundProvider("badgeLocalDataSource");
        this.badgeRemoteDataSource = new UnboundProvider("badgeRemoteDataSource");
        // provideCryptoModule gets the cryptoUtil instance cast to InstallationIdSource.
        // safeRoomDatabase takes the same instance.
        this.biometricUtil = DoubleCheck.provider(() -> AppModule.provideCryptoModule(appModule, AppModule.provideAppContext(contextModule), (security.InstallationIdSource) self().cryptoUtil.get()));
        // Holds the same blockedUsersLocalDataSource instance that blockedUsersRepository wraps,
        // so the interactor and the repository read one local list.
        this.blockListInteractor = DoubleCheck.provider(() -> new app.blocklist.BlockedContactsInteractor(
                (app.device.error.BlockedUsersRepository) self().blockedUsersRepository.get(),
                (app.conversation.BlocklistRepository) self().blockedUsersLocalDataSource.get(),
                (app.repository2.ContactRepository) self().contactRepository.get()));
        this.blockedUserDao = new UnboundProvider("blockedUserDao");
        // A BlocklistRepository over the encrypted database's roomStateDao().
        this.blockedUsersLocalDataSource = DoubleCheck.provider(() -> new app.conversation.BlocklistRepository(safeRoom().roomStateDao()));
        this.blockedUsersRemoteDataSource = DoubleCheck.provider(() -> new app.conversation.BlockedUsersFetcher((app.network.CeloApiService) self().apiService.get()));
        this.blockedUsersRepository = DoubleCheck.provider(() -> new app.repository.BlockedUsersRepositoryImpl(
                (app.connection.BlockedUsersLocalDataSource) self().blockedUsersLocalDataSource.get(),
                (app.connection.BlockedUsersRemoteDataSource) self().blockedUsersRemoteDataSource.get()));
        // ServiceProvider index 4 builds the CacheProvider.
        this.cacheProviderProvider = DoubleCheck.provider(new ServiceProvider(this, 4));
        this.callHistoryDao = new UnboundProvider("callHistoryDao");
        // callInteractorProvider is assigned this provider. The interactor's first get() builds
        // callRepository.
        this.callInteractor = DoubleCheck.provider(() -> new data.CallInteractorImpl((app.device.error.CallRepository) self().callRepository.get()));
        this.callInteractorProvider = this.callInteractor;
        // No class implements CallLocalDataSource: app.conversation.VideoCallRepository has only its
        // two VideoCallDataSource members, and no DAO of the tree queries the other five.
        this.callLocalDataSource = DoubleCheck.provider(() -> new app.datasource.VideoCallLocalDataSource(
                (app.database.AttachmentDao) safeRoom().profileDao(), safeRoom().auditDao()));
        // The object behind this name is a SessionManager. connectivityMonitor and loginRepository
        // cast it to CallPreferences.
        this.callPreferencesProvider = DoubleCheck.provider(() -> new app.profile.sync.SessionManager(context(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (app.storage.LocalStorageInteractor) self().localStorageInteractor.get(),
                (app.permissions.TimeoutManager) self().timeoutManager.get(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get()));
        // Wraps the shared Retrofit service. callRepository takes this instance.
        this.callRemoteDataSource = DoubleCheck.provider(() -> new app.conversation.CallApiClient((app.network.CeloApiService) self().apiService.get()));
        // The mappers are created fresh for this one repository. Its first get() reads
        // callLocalDataSource, callRemoteDataSource, the socket connection and the application
        // scope.
        this.callRepository = DoubleCheck.provider(() -> new app.repository.CallRepositoryImpl(
                (app.connection.CallRemoteDataSource) self().callRemoteDataSource.get(),
                (app.connection.CallLocalDataSource) self().callLocalDataSource.get(),
                (app.connection.SocketConnectionDataSource) self().socketConnectionDataSource.get(),
                new app.response.CallResponseMapper(), new app.entity.VideoCallEntityMapper(),
                new app.response.CallResponseMapper(), new app.entity.VideoCallEntityMapper(),
                new app.mapper.CallModelMapper(), new app.mapper.CallModelMapper(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get()));
        this.callStateRepository = new UnboundProvider("callStateRepository");
        this.callStatusDao = new UnboundProvider("callStatusDao");
        // The message sending (the chat box, the conversation screen and the workers hold it as their ChatConversation).
        this.chatConversation = DoubleCheck.provider(() -> new sync.SendMessageInteractor(
                (repository.MessageRepository) self().messageRepository.get(),
                (app.repository2.UserInfoRepository) self().userInfoRepository.get(),
                (app.repository2.ConversationRepository) self().conversationRepository.get(),
                (app.conversation6.ConversationChangeRepository) self().conversationChangeRepo.get(),
                (app.repository2.MediaRepository) self().mediaRepository.get(),
                (app.repository2.NetworkStatusRepository) self().networkStatusRepository.get(),
                (sync.MediaUploadRepository) self().messageListener.get(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get(),
                (reporting.CrashReporter) self().crashReporter.get()));
        this.chatInteractor = new UnboundProvider("chatInteractor");
        // The media export use case (sync.MediaExportUseCase, the one ChatListener of the tree) over
        // the media API, the network status and the in-memory database's integration DAO.
        this.chatListener = DoubleCheck.provider(() -> new sync.MediaExportUseCase(
                (app.connection.MediaDataSource) self().mediaRemoteDataSource.get(),
                (app.repository2.NetworkStatusRepository) self().networkStatusRepository.get(),
                (app.database.IntegrationDao) inMemory().messageDao()));
        this.clientSession = new UnboundProvider("clientSession");
        // A forwarding lambda that is not memoized itself, yet every get() returns
        // userInfoRepository's single instance. It looks the field up at call time, so its place
        // in the constructor does not matter.
        this.companyRepositoryProvider = () -> self().userInfoRepository.get();
        // The in-memory app configuration (ConfigProviderImpl); SupportedCountryLoader (configurable)
        // copies the server settings into this same instance. SettingsViewModel reads it as
        // config.ConfigProvider (its feedback address).
        this.configProvider = DoubleCheck.provider(() -> new app.config.ConfigProviderImpl());
        // Receives configProvider's single instance, not a copy, so what it writes into it is seen
        // by every reader of configProvider. localStorageInteractor and pinStore cast it to
        // Configurable.
        this.configurable = DoubleCheck.provider(() -> new app.repository2.SupportedCountryLoader(
                (app.network.CeloApiService) self().apiService.get(),
                (app.permissions.TimeoutManager) self().timeoutManager.get(),
                (app.config.ConfigProvider) self().configProvider.get(),
                (app.conversation6.ReferenceDataSource) self().referenceDataSource.get()));
        this.configurationDao = new UnboundProvider("configurationDao");
        this.configurationRepository = new UnboundProvider("configurationRepository");
        // The object behind this name is a ChangePasswordUseCase over the API service.
        this.connectionCallback = DoubleCheck.provider(() -> new app.repository2.ChangePasswordUseCase((app.network.CeloApiService) self().apiService.get()));
        // Builds its own ConnectionRequestsDaoImpl over the plain database instead of reading
        // appDatabase2. contactRepository takes this repository.
        this.connectionRequestsStatusRepository = DoubleCheck.provider(() -> new app.repository2.ConnectionRequestsRepositoryImpl(
                new app.database.ConnectionRequestsDaoImpl(plain()),
                (app.network.CeloApiService) self().apiService.get()));
        // The SignalR connection manager. connectionStatusInteractorProvider and
        // connectionStatusProvider are assigned this provider. Its first get() builds the SignalR
        // repository, the sync manager and the other listed bindings not yet built.
        this.connectionStatusInteractor = DoubleCheck.provider(() -> new sync.SignalRConnectionManager(context(),
                (app.device.error.SignalRRepository) self().signalRRepository.get(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (app.device.error.AppLifecycleStatusRepository) self().appLifecycleStatusRepository.get(),
                (nz.co.dravonia.app.infrastructure.utils.JwtTokenParser) self().jwtTokenParser.get(),
                (app.sync2.SyncManager) self().syncManagerProvider.get(),
                (reporting.CrashReporter) self().crashReporter.get(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get(),
                AppModule.provideIoDispatcher(dispatcherModule)));
        this.connectionStatusInteractorProvider = this.connectionStatusInteractor;
        this.connectionStatusProvider = this.connectionStatusInteractor;
        // The object behind this name is LocalAuthenticationManager. With fourteen arguments, its
        // first get() can build a large part of the graph at once.
        this.connectivityMonitor = DoubleCheck.provider(() -> new app.notifications2.LocalAuthenticationManager(context(),
                (app.auth2.ChatListener) self().chatListener.get(),
                (app.repository2.ContactRepository) self().contactRepository.get(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (app.repository2.PrivacyRepository) self().privacyRepository.get(),
                (app.repository2.BadgesRepositoryImpl) self().conversationListener2.get(),
                (app.repository2.UserInfoRepository) self().userInfoRepository.get(),
                (app.conversation6.ServiceRefHolder) self().serviceRefHolder.get(),
                (app.permissions.CallPreferences) self().callPreferencesProvider.get(),
                (app.permissions.TimeoutManager) self().timeoutManager.get(),
                (nz.co.dravonia.app.infrastructure.utils.FlagHolder) self().flagHolderProvider.get(),
                (preferences.DeviceSettingsProvider) self().deviceSettingsProvider.get(),
                (app.auth.TutorialManager) self().tutorialManager.get(),
                (reporting.CrashReporter) self().crashReporter.get()));
        // Assigned connectivityMonitor's provider, so both names give the one
        // LocalAuthenticationManager.
        this.connectivityMonitorProvider = this.connectivityMonitor;
        // The consent forms over the API; the PDF files go through the file cache (the one EventSink).
        this.consentFormRepository = DoubleCheck.provider(() -> new app.repository2.ConsentFormRemoteSource((app.network.CeloApiService) self().apiService.get(),
                new app.analytics.FileCache2(context()),
                (com.google.gson.Gson) self().gson.get(),
                (reporting.CrashReporter) self().crashReporter.get()));
        this.consentFormRepositoryProvider = this.consentFormRepository;
        // The encrypted database's cacheDao(). contactRepository casts it to ContactEntityDao and
        // contactLocalDataSource casts it to ConnectionSync, so one DAO serves both roles.
        this.contactDao = DoubleCheck.provider(() -> safeRoom().cacheDao());
        // The object behind this name is CreateChatInteractorImpl, over privacyRepository.
        this.contactListRepository = DoubleCheck.provider(() -> new app.auth2.CreateChatInteractorImpl((app.repository2.PrivacyRepository) self().privacyRepository.get()));
        // The signed-in user and the participants of the conversation screens (ParticipantValidator).
        this.contactListener = DoubleCheck.provider(() -> new sync.ParticipantValidator(
                (app.repository2.SessionMarker) self().sessionMarker.get(),
                (app.repository2.PagingSource) self().userStatusRepository.get(),
                new app.repository2.ItemRepository((app.connection.SocketConnectionDataSource) self().socketConnectionDataSource.get()),
                (app.auth2.ConversationInteractor) self().conversationInteractor.get(),
                (nz.co.dravonia.app.infrastructure.utils.FlagHolder) self().flagHolder.get()));
        this.contactLocalDataSource = DoubleCheck.provider(() -> new app.conversation.ContactRepositoryImpl((app.database.ConnectionSync) self().contactDao.get()));
        this.contactRemoteDataSource = DoubleCheck.provider(() -> new app.conversation.ActiveCallsApiClient((app.network.CeloApiService) self().apiService.get()));
        // Nine arguments. contactRepositoryProvider is assigned this provider.
        // contactRepositoryApi casts the instance to ContactRepositoryImpl, so a different
        // implementation here would fail that cast at get().
        this.contactRepository = DoubleCheck.provider(() -> new app.repository2.ContactRepositoryImpl(
                (app.database.ContactEntityDao) self().contactDao.get(),
                (app.database.SyncInfoDao) self().syncInfoDao.get(),
                (app.repository2.WorkspaceRepository) self().workspaceRepository.get(),
                (app.repository2.ConnectionRequestsStatusRepository) self().connectionRequestsStatusRepository.get(),
                (app.network.CeloApiService) self().apiService.get(),
                (app.connection.SocketConnectionDataSource) self().socketConnectionDataSource.get(),
                (app.connection.ContactLocalDataSource) self().contactLocalDataSource.get(),
                (app.connection.ContactRemoteDataSource) self().contactRemoteDataSource.get(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get()));
        // Casts four repository instances to their concrete Impl classes. Its PreferenceStore
        // wraps sharedPreferencesProvider separately from profileRepositoryProvider's store.
        this.contactRepositoryApi = DoubleCheck.provider(() -> new app.auth2.ContactRepository(
                (app.repository2.ContactRepositoryImpl) self().contactRepository.get(),
                (app.repository2.UserInfoRepositoryImpl) self().userInfoRepository.get(),
                (app.repository2.WorkspaceRepositoryImpl) self().workspaceRepository.get(),
                (app.repository2.TeamRepositoryImpl) self().sessionListener.get(),
                new app.repository2.PreferenceStore((android.content.SharedPreferences) self().sharedPreferencesProvider.get())));
        this.contactRepositoryProvider = this.contactRepository;
        // AttachmentMessageSender gets a lambda that reads chatConversation only when called, so
        // building the ConversationCreator does not build the message sender.
        this.contactSyncService = DoubleCheck.provider(() -> new sync.ConversationCreator(context(),
                (app.repository2.ConversationRepository) self().conversationRepository.get(),
                (app.repository2.ContactRepository) self().contactRepository.get(),
                (app.repository2.WorkspaceRepository) self().workspaceRepository.get(),
                new AttachmentMessageSender(() -> (sync.SendMessageInteractor) self().chatConversation.get()),
                (app.repository2.UserInfoRepository) self().userInfoRepository.get(),
                (app.conversation6.ConversationChangeRepository) self().conversationChangeRepo.get()));
        this.contactSyncServiceProvider = this.contactSyncService;
        // No lambda in the constructor reads contextHolder, so its late assignment affects
        // nothing.
        this.contextHolder = module;
        // The application context's holder (the conversation screen's view model takes one).
        this.contextProvider = DoubleCheck.provider(() -> new app.auth.session.AndroidContextProvider(context()));
        // An app.auth.session.ConversationSyncManager. conversationListInteractor holds
        // sync.ConversationSyncManager, a different class with the same simple name.
        this.conversationChangeInteractor = DoubleCheck.provider(() -> new app.auth.session.ConversationSyncManager(context(),
                (app.repository2.ConversationRepository) self().conversationRepository.get(),
                (app.conversation6.ConversationChangeRepository) self().conversationChangeRepo.get()));
        // An app.conversation6.ConversationRepositoryImpl, a different class from
        // conversationRepository's app.repository2 class of the same simple name.
        // chatConversation, contactSyncService and both ConversationSyncManagers read this one as
        // ConversationChangeRepository.
        this.conversationChangeRepo = DoubleCheck.provider(() -> new app.conversation6.ConversationRepositoryImpl(
                (app.connection.ConversationLocalDataSource) self().conversationLocalDataSource.get(),
                (app.connection.ConversationDataSource) self().conversationRemoteDataSource.get(),
                (crash.CrashReporter) self().crashReporter.get()));
        // The encrypted database's integrationDao(). dbConversationRepository forwards here, and
        // several repositories cast the DAO to app.database.ConversationRepository.
        this.conversationDao = DoubleCheck.provider(() -> safeRoom().integrationDao());
        // A sync.ParticipantRepository over conversationRepository. conversationInteractorProvider
        // is assigned this provider, and authProviderProvider passes the provider on without
        // resolving it.
        this.conversationInteractor = DoubleCheck.provider(() -> new sync.ParticipantRepository(
                (app.repository2.ConversationRepository) self().conversationRepository.get()));
        this.conversationInteractorProvider = this.conversationInteractor;
        // Shares conversationRepository, conversationChangeRepo and the login status with the
        // other bindings. It reads the network status instance cast to NetworkStatusMonitor.
        this.conversationListInteractor = DoubleCheck.provider(() -> new sync.ConversationSyncManager(context(),
                (app.repository2.ConversationRepository) self().conversationRepository.get(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (app.repository2.NetworkStatusMonitor) self().networkStatusRepository.get(),
                (app.conversation6.ConversationChangeRepository) self().conversationChangeRepo.get()));
        this.conversationListRepository = new UnboundProvider("conversationListRepository");
        // The patient file repository (PatientFileRepositoryImpl), which the details screen's view model reads as this.
        this.conversationListener = DoubleCheck.provider(() -> new app.repository2.PatientFileRepositoryImpl(
                (app.network.CeloApiService) self().apiService.get(), new app.analytics.FileCache2(context())));
        // The badges repository (BadgesRepositoryImpl, the one ConversationListener2), also given to connectivityMonitor.
        this.conversationListener2 = DoubleCheck.provider(() -> new app.repository2.BadgesRepositoryImpl(new app.conversation.UserBadgesRepository(plain().userBadgesDao()),
                new app.conversation.UserBadgesRemoteRepository((app.network.CeloApiService) self().apiService.get())));
        // An app.conversation.ConversationChangeRepository over three DAOs.
        // conversationChangeRepo, conversationRepository and messageRepository share this
        // instance.
        this.conversationLocalDataSource = DoubleCheck.provider(() -> new app.conversation.ConversationChangeRepository(
                (app.database.ConversationRepository) self().conversationDao.get(),
                safeRoom().messageStatusDao(),
                (app.database.MessageDaoHolder) self().messageDaoHolder.get()));
        this.conversationMetadataDao = new UnboundProvider("conversationMetadataDao");
        // PrivacyControlsRepository is the ConversationObserver (and the PrivacyRepository AppWorkerFactory reads here).
        this.conversationObserver = () -> self().privacyRepository.get();
        // Forwards to workspaceRepository, so messageInteractor's ConversationObserver2 is the
        // workspace repository instance.
        this.conversationObserver2 = () -> self().workspaceRepository.get();
        this.conversationObserverProvider = this.conversationObserver;
        // conversationChangeRepo, conversationRepository and leaveConversationInteractor share
        // this instance as their ConversationDataSource.
        this.conversationRemoteDataSource = DoubleCheck.provider(() -> new app.conversation.ConversationRemoteDataSource((app.network.CeloApiService) self().apiService.get()));
        // Eleven arguments. The anonymous AnalyticsLogger is created here with an empty body.
        // conversationRepositoryProvider is assigned this provider, and messageListener casts the
        // instance to ConversationRepositoryImpl.
        this.conversationRepository = DoubleCheck.provider(() -> new app.repository2.ConversationRepositoryImpl(
                (app.repository2.NetworkStatusRepository) self().networkStatusRepository.get(),
                (app.connection.SocketConnectionDataSource) self().socketConnectionDataSource.get(),
                (app.connection.ConversationDataSource) self().conversationRemoteDataSource.get(),
                (app.connection.ConversationLocalDataSource) self().conversationLocalDataSource.get(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (app.repository2.UserInfoRepository) self().userInfoRepository.get(),
                (app.connection.LocalMessageDataSource) self().messageLocalDataSource.get(),
                (app.connection.SyncInfoDataSource) self().syncInfoDataSource.get(),
                new nz.co.dravonia.app.infrastructure.utils.AnalyticsLogger() { },
                (reporting.CrashReporter) self().crashReporter.get(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get()));
        this.conversationRepositoryProvider = this.conversationRepository;
        this.conversationSettingsDao = new UnboundProvider("conversationSettingsDao");
        // The consent-form loader is the ConversationSyncRepository (ConsentViewModel).
        this.conversationSyncRepository = this.authSession;
        this.conversationUseCase = new UnboundProvider("conversationUseCase");
        this.countryLookup = new UnboundProvider("countryLookup");
        this.crashReporter = this.crashReporterProvider;
        // Returns the phone number library's shared PhoneNumberUtil.getInstance() on every get().
        // The field name does not describe it.
        this.createConversationInteractor = () -> com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        // Reads workspaceRepository and the network status at its first get(). The creator is
        // built once.
        this.createWorkspaceInteractor = DoubleCheck.provider(() -> new app.auth.session.WorkspaceCreator(
                (app.repository2.WorkspaceRepository) self().workspaceRepository.get(),
                (app.repository2.NetworkStatusRepository) self().networkStatusRepository.get()));
        // Gets crashReporter. safeRoomDatabase's first get() builds this utility before the
        // database, since the database takes it as its InstallationIdSource.
        this.cryptoUtil = DoubleCheck.provider(() -> AppModule.provideCryptoUtil(appModule, AppModule.provideAppContext(contextModule), (reporting.CrashReporter) self().crashReporter.get()));
        this.dataManagerProvider = new UnboundProvider("dataManagerProvider");
        this.dataRegionRepositoryProvider = this.dataRegionRepository;
        // Forwards to conversationDao, so both names return the same integrationDao() instance.
        this.dbConversationRepository = () -> self().conversationDao.get();
        // The device-token registrar (DeviceTokenRegistrar, the one DeviceInteractor).
        this.deviceInteractor = DoubleCheck.provider(() -> new app.auth.session.DeviceTokenRegistrar(
                (app.repository.DeviceRegistrar) self().deviceRegistrationService.get(),
                (app.repository2.SessionMarker) self().sessionMarker.get(),
                (app.push.FirebaseTokenProvider) self().tokenProvider.get(),
                (reporting.CrashReporter) self().crashReporter.get()));
        this.deviceLocalDataSource = new UnboundProvider("deviceLocalDataSource");
        // A DeviceRestService and a PreferencesHolder are created for this registrar alone.
        // deviceInteractor, mediaMode and loginRepository share the registrar.
        this.deviceRegistrationService = DoubleCheck.provider(() -> new app.repository.DeviceRegistrar(
                new DeviceRestService((app.network.CeloApiService) self().apiService.get()),
                new app.conversation.PreferencesHolder(context()),
                (app.connection.UserInfoLocalDataSource) self().userInfoLocalDataSource.get(),
                (reporting.CrashReporter) self().crashReporter.get()));
        this.deviceRemoteDataSource = new UnboundProvider("deviceRemoteDataSource");
        this.deviceRepository = new UnboundProvider("deviceRepository");
        this.deviceSettingsConsumer = DoubleCheck.provider(() -> new nz.co.dravonia.app.infrastructure.utils.DeviceSettingsConsumerImpl((preferences.DeviceSettingsProvider) self().deviceSettingsProvider.get()));
        this.deviceSettingsProviderProvider = this.deviceSettingsProvider;
        // The encrypted database's participantDao(). securityHub and serviceRefHolder cast it to
        // MessageSyncStore.
        this.deviceSpecsDao = DoubleCheck.provider(() -> safeRoom().participantDao());
        this.deviceSpecsRepository = new UnboundProvider("deviceSpecsRepository");
        this.deviceTokenRepository = new UnboundProvider("deviceTokenRepository");
        this.directoryRepository = new UnboundProvider("directoryRepository");
        this.downloadFileRepository = new UnboundProvider("downloadFileRepository");
        // The FCM repository is the device token provider (UpdateFCMTokenWorker takes it as fcmRepository).
        this.fcmRepository = this.tokenProvider;
        // usecase.FcmHandler over the FCM repository (as pending AppModuleFactories.provideFcmHandler);
        // MainActivity holds it as its FcmInteractor.
        this.fcmInteractorProvider = DoubleCheck.provider(() -> new usecase.FcmHandler(
                (app.device.error.TokenProvider) self().fcmRepository.get()));
        this.fileProvider = new UnboundProvider("fileProvider");
        // LocalMediaFileManager (mediaFileManager) is the app's FileStorage.
        this.fileStorageProvider = () -> self().mediaFileManager.get();
        this.flagHolder = this.flagHolderProvider;
        this.generalSettingsDao = new UnboundProvider("generalSettingsDao");
        // A GeneralSettingsReader over syncStateDao(). searchable is assigned this provider, and
        // messageListener casts the instance to GeneralSettingsReader.
        this.generalSettingsRepository = DoubleCheck.provider(() -> new app.repository2.GeneralSettingsReader(safeRoom().syncStateDao()));
        // The signed-in user's stored profile: the user-info repository's (fetched when not yet stored).
        this.getCurrentLoginUserInteractor = () -> new app.storage.GetCurrentLoginUserInteractor() {
            // getCurrentLoginUserInteractor is not memoized, so each get() creates a new anonymous
            // object. Every such object forwards to the same user-info repository.
            @Override
            public Object getCurrentLoginUser(kotlin.coroutines.Continuation<? super nz.co.dravonia.app.infrastructure.models.UserInfo> continuation) {
                // Passing the caller's continuation makes this a direct suspend call: whatever the
                // repository method returns, a suspension marker or the UserInfo, comes back
                // unchanged.
                return ((app.repository2.UserInfoRepository) self().userInfoRepository.get()).getUserInfoOrRefresh(continuation);
            }
        };
        // Unbound: nothing implements app.storage.GetTeamConversationPagingInteractor.
        this.getTeamConversationPagingInteractor = new UnboundProvider("getTeamConversationPagingInteractor");
        // Reads the HTTP config at its first get(). socketConnectionDataSource takes this factory.
        this.hubConnectionProvider = DoubleCheck.provider(() -> new app.signalr.SignalRConnectionFactory(environment.AppEnvironment.getHttpConfig(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (app.repository2.DataRegionRepository) self().dataRegionRepository.get()));
        // Assigned formatterProvider's provider, so the image URL resolver is the same
        // MediaUrlBuilder. authProviderProvider passes this provider on without resolving it.
        this.imageUrlResolver = this.formatterProvider;
        // The encrypted database's draftDao(). inAppReviewLocalDataSource casts it to
        // ReviewInfoDao.
        this.inAppReviewDao = DoubleCheck.provider(() -> safeRoom().draftDao());
        this.inAppReviewLocalDataSource = DoubleCheck.provider(() -> new app.conversation.RecordInserter((app.database.ReviewInfoDao) self().inAppReviewDao.get()));
        this.inAppReviewRemoteDataSource = DoubleCheck.provider(() -> new app.conversation.BooleanRestCall((app.network.CeloApiService) self().apiService.get()));
        // storageManager, pinStore and dataClearRepository share this repository.
        this.inAppReviewRepository = DoubleCheck.provider(() -> new app.repository.InAppReviewRepository(
                (app.connection.InAppReviewLocalSource) self().inAppReviewLocalDataSource.get(),
                (app.connection.InAppReviewRemoteSource) self().inAppReviewRemoteDataSource.get()));
        // Assigned appUpdateHelperProvider's provider, as analyticsTrackerProvider is.
        this.inAppUpdateHelper = this.appUpdateHelperProvider;
        // The IntentDispatcher is the session timeout manager: GeneratedActivityBase kind 3 put this
        // provider's object in NotificationIntentHandlerActivity.timeoutManager (now read from timeoutManagerProvider).
        this.intentDispatcherProvider = () -> self().timeoutManagerProvider.get();
        // TeamRepositoryImpl (sessionListener) is the TeamRepository.
        this.invitationRepositoryProvider = () -> self().sessionListener.get();
        this.jwtTokenHelper = this.jwtTokenParser;
        this.jwtTokenParserProvider = this.jwtTokenParser;
        this.jwtValidationInteractor = new UnboundProvider("jwtValidationInteractor");
        // Leaving a conversation (LeaveConversationUseCase).
        this.leaveConversationInteractor = DoubleCheck.provider(() -> new app.auth2.LeaveConversationUseCase(
                (app.connection.ConversationDataSource) self().conversationRemoteDataSource.get(),
                (app.repository2.ConversationRepository) self().conversationRepository.get(),
                (app.repository2.UserInfoRepository) self().userInfoRepository.get()));
        // Gets provideIoDispatcher's dispatcher and the main dispatcher directly, not through
        // providers. localStoragePurgerProvider is assigned this provider, and
        // callPreferencesProvider and securityHub take the instance.
        this.localStorageInteractor = DoubleCheck.provider(() -> new app.storage.LocalStoragePurger(context(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (app.media.upload.MediaRepository) self().secureLibraryRepository.get(),
                (app.repository2.Configurable) self().configurable.get(),
                (app.conversation6.ServiceRefHolder) self().serviceRefHolder.get(),
                (app.repository2.UserInfoRepository) self().userInfoRepository.get(),
                (app.security.DataClearRepository) self().dataClearRepository.get(),
                (app.work.WorkManagerGateway) self().workManagerGateway.get(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get(),
                AppModule.provideIoDispatcher(dispatcherModule),
                kotlinx.coroutines.Dispatchers.getMain()));
        this.localStoragePurgerProvider = this.localStorageInteractor;
        // The user status tracker (UserStatusTracker, the one Logger2).
        this.logger2 = DoubleCheck.provider(() -> new app.auth.session.UserStatusTracker((app.repository2.SessionMarker) self().sessionMarker.get(),
                (app.device.error.UserLimitsContract) self().userLimitsRepository.get(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get()));
        this.loggerProvider = this.logger2;
        // An app.repository2.AuthRepositoryImpl. loginStatusRepositoryProvider,
        // providesLocalSessionRepositoryProvider and sessionManagerProvider are assigned this
        // provider, and it is the LoginStatusRepository of the many bindings that take one.
        this.loginStatusRepository = DoubleCheck.provider(() -> new app.repository2.AuthRepositoryImpl(
                (app.conversation6.ServiceRefHolder) self().serviceRefHolder.get(),
                (app.repository2.DataRegionRepository) self().dataRegionRepository.get(),
                (app.repository2.TokenRepository) self().tokenRepository.get(),
                (app.analytics.AnalyticsTracker) self().flagHolderProvider.get()));
        this.loginStatusRepositoryProvider = this.loginStatusRepository;
        // The external chat's interactor: its conversation observed through the graph's conversation repository.
        this.loginUserStatusInteractor = () -> (app.interactor.ExternalChatInteractor)
                () -> (app.repository2.ConversationRepository) self().conversationRepository.get();
        this.logoutHandler = new UnboundProvider("logoutHandler");
        this.marker = this.formatterProvider;
        this.markerProvider = this.formatterProvider;
        // fileStorageProvider forwards here and mediaFileManagerProvider is assigned this
        // provider. The IO dispatcher is passed directly.
        this.mediaFileManager = DoubleCheck.provider(() -> new app.media2.LocalMediaFileManager(context(), AppModule.provideIoDispatcher(dispatcherModule)));
        this.mediaFileManagerProvider = this.mediaFileManager;
        this.mediaLocalDataSource = new UnboundProvider("mediaLocalDataSource");
        // The object behind this name is a sync.UserSessionInteractor over eight bindings, built
        // once at the first get().
        this.mediaMode = DoubleCheck.provider(() -> new sync.UserSessionInteractor(
                (preferences.DeviceSettingsProvider) self().deviceSettingsProvider.get(),
                (app.network.CeloApiService) self().apiService.get(),
                (app.repository2.UserInfoRepository) self().userInfoRepository.get(),
                (app.conversation6.ServiceRefHolder) self().serviceRefHolder.get(),
                (app.repository2.ActivityRouter) self().activityRouterProvider.get(),
                (app.repository2.TokenRepository) self().tokenRepository.get(),
                (app.device.error.DeviceRegistrationService) self().deviceRegistrationService.get(),
                (app.repository2.NetworkStatusRepository) self().networkStatusRepository.get()));
        // The photo preview's downloads (MediaDownloader: files through the API into the file cache).
        this.mediaPreviewSourceProvider = DoubleCheck.provider(() -> new app.mediapreview.MediaDownloader(
                (nz.co.dravonia.app.infrastructure.utils.Marker) self().markerProvider.get(),
                new app.repository2.LocalDataSource((app.network.CeloApiService) self().apiService.get(), new app.analytics.FileCache2(context())),
                (app.repository2.MediaRepository) self().mediaRepository.get(),
                (app.repository2.PatientFileListener) self().patientFileListenerProvider.get(),
                (app.repository2.SessionMarker) self().sessionMarker.get()));
        this.mediaRemoteDataSource = DoubleCheck.provider(() -> new app.conversation.MediaRemoteDataSource((app.network.CeloApiService) self().apiService.get()));
        // The media library over the API and the stored uploads (MediaRepositoryImpl).
        this.mediaRepository = DoubleCheck.provider(() -> new app.repository2.MediaRepositoryImpl(
                (app.network.CeloApiService) self().apiService.get(),
                (dao.MediaUploadEntityDao) self().mediaUploadEntityDao.get()));
        // The media page (media4) reads this as the MediaUploadRepository its presenter casts to MediaUploadRepositoryImpl:
        // the upload repository with the library's paged source; media5 and mediapreview read it as the app.repository2.MediaRepository.
        this.mediaRepositoryProvider = DoubleCheck.provider(() -> new app.media.library.MediaUploadRepositoryImpl(
                (sync.MediaUploadRepository) self().messageListener.get(),
                (app.media.upload.MediaRepository) self().secureLibraryRepository.get(),
                (app.repository2.MediaRepository) self().mediaRepository.get()));
        // Built by a top-level Kotlin function over the encrypted database. mediaRepository,
        // messageListener, secureLibraryRepository and the MediaUploadLookup share this one DAO.
        this.mediaUploadEntityDao = DoubleCheck.provider(() -> app.di.MediaUploadDaosKt.mediaUploadEntityDao(safeRoom()));
        this.mediaUploadManager = new UnboundProvider("mediaUploadManager");
        this.messageAttachmentDao = new UnboundProvider("messageAttachmentDao");
        this.messageCacheDao = new UnboundProvider("messageCacheDao");
        // The encrypted database's reactionDao(). messageLocalDataSource calls reactionDao()
        // itself rather than reading this provider.
        this.messageDao = DoubleCheck.provider(() -> safeRoom().reactionDao());
        // ViewModelFactory2 reads this as the ContactInteractor.
        this.messageInteractor = DoubleCheck.provider(() -> new app.auth2.ContactInteractor(
                (app.repository2.ContactRepository) self().contactRepository.get(),
                (app.repository2.ConversationObserver2) self().conversationObserver2.get(),
                (app.repository2.ConversationObserver) self().privacyRepository.get(),
                (app.repository2.SessionMarker) self().sessionMarker.get(),
                (app.repository2.SessionListener) self().sessionListener.get()));
        // chatConversation and mediaRepositoryProvider cast this instance to
        // sync.MediaUploadRepository, and dataClearRepository casts it to MessageListener.
        // messageListenerProvider is assigned this provider.
        this.messageListener = DoubleCheck.provider(() -> new media.MediaUploadRepository(context(),
                (com.google.gson.Gson) self().gson.get(),
                (app.network.CeloApiService) self().apiService.get(),
                // the transcoder compressor (app/repository2/VideoCompressor2.kt) stays pending: FFmpeg in both places
                (app.repository2.ContextTokenLoader) self().rxFFmpegCompressor.get(),
                (app.repository2.ContextTokenLoader) self().rxFFmpegCompressor.get(),
                (app.repository2.ConversationRepositoryImpl) self().conversationRepository.get(),
                (app.repository2.GeneralSettingsReader) self().generalSettingsRepository.get(),
                new app.conversation.MediaUploadLookup((dao.MediaUploadEntityDao) self().mediaUploadEntityDao.get()),
                (app.repository2.MessageRepositoryImpl) self().messageRepository.get(),
                (app.repository2.UserInfoRepository) self().userInfoRepository.get(),
                safeRoom().ticketDao(),
                (dao.MediaUploadEntityDao) self().mediaUploadEntityDao.get(),
                (nz.co.dravonia.app.infrastructure.utils.FlagHolder) self().flagHolderProvider.get(),
                (crash.CrashReporter) self().crashReporter.get()));
        this.messageListenerProvider = this.messageListener;
        // Mixes two DAOs of the encrypted database with the in-memory database's workspaceDao().
        this.messageLocalDataSource = DoubleCheck.provider(() -> new app.conversation.MessageRepositoryImpl(safeRoom().reactionDao(), safeRoom().pinnedMessageDao(), inMemory().workspaceDao()));
        // The message push notifications (PushNotificationHandler).
        this.messageNotificationManagerProvider = DoubleCheck.provider(() -> new app.notifications2.PushNotificationHandler(context(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get(),
                (app.device.error.CallRepository) self().callRepository.get(),
                (domain.PreviewNotificationInteractor) self().teamListener.get(),
                (app.auth2.SearchListener) self().searchListener.get(),
                (app.network.CeloApiService) self().apiService.get(),
                (app.repository2.ConversationRepository) self().conversationRepository.get(),
                (app.repository2.SyncRepository) self().messageRepository.get(),
                (app.sync2.NotificationController) self().notificationControllerProvider.get(),
                (preferences.DeviceSettingsProvider) self().deviceSettingsProvider.get(),
                (app.notifications2.CeloNotificationManager) self().appNotificationManager.get(),
                (app.notifications2.CeloRingtoneManager) self().appRingtoneManager.get(),
                new app.notifications2.NotificationSenderFactory(context(), (nz.co.dravonia.app.infrastructure.utils.Marker) self().formatterProvider.get()),
                (crash.CrashReporter) self().crashReporter.get()));
        this.messagePreviewUseCase = new UnboundProvider("messagePreviewUseCase");
        // messageRepository and messageStatusSyncRepository share this remote source.
        this.messageRemoteDataSource = DoubleCheck.provider(() -> new app.conversation.MessageRemoteDataSource((app.network.CeloApiService) self().apiService.get()));
        // An app.repository2.MessageRepositoryImpl. patientFileListenerProvider is assigned this
        // provider. Readers cast the instance to repository.MessageRepository, SyncRepository,
        // PatientFileListener or MessageRepositoryImpl, so each of those casts has to hold.
        this.messageRepository = DoubleCheck.provider(() -> new app.repository2.MessageRepositoryImpl(
                (app.connection.LocalMessageDataSource) self().messageLocalDataSource.get(),
                (app.connection.RemoteMessageDataSource) self().messageRemoteDataSource.get(),
                (app.connection.ConversationLocalDataSource) self().conversationLocalDataSource.get(),
                new app.conversation.ActivityFeedRepository(safeRoom()),
                (app.connection.SocketConnectionDataSource) self().socketConnectionDataSource.get(),
                safeRoom().typingStatusDao(),
                (app.connection.UserInfoLocalDataSource) self().userInfoLocalDataSource.get(),
                (reporting.CrashReporter) self().crashReporter.get(),
                new app.support.AppHelpers()));
        // app.feature.MessageRepository, the one ConversationSyncCallback.
        this.messageStatusSyncRepository = DoubleCheck.provider(() -> new app.feature.MessageRepository(
                (app.connection.LocalMessageDataSource) self().messageLocalDataSource.get(),
                (app.connection.RemoteMessageDataSource) self().messageRemoteDataSource.get(),
                (app.connection.UserInfoLocalDataSource) self().userInfoLocalDataSource.get(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get()));
        this.messageStyleBuilder = new UnboundProvider("messageStyleBuilder");
        this.navigator = this.navigatorProvider;
        this.navigator2 = this.navigatorProvider;
        this.navigator2Provider = this.navigatorProvider;
        // The workspace directory over the directory repository (contactRepositoryApi).
        this.networkRepositoryProvider = DoubleCheck.provider(() -> new app.auth2.DirectorySearchInteractor((app.auth2.ContactRepository) self().contactRepositoryApi.get()));
        this.networkStatusInteractorProvider = this.networkStatusInteractor;
        // Unbound: nothing implements app.storage.NewTeamChatInteractor.
        this.newTeamChatInteractor = new UnboundProvider("newTeamChatInteractor");
        // The notification-channel set-up MainActivity is given: CeloNotificationManager (appNotificationManager), the
        // class that creates the app's notification channels.
        this.notificationChannelsProvider = this.appNotificationManager;
        // NotificationController over the notification log store (NotificationLogStore, the one NotificationLogRepository)
        // and the SignalR repository, as AppModuleFactories.provideNotificationLogManager.
        this.notificationControllerProvider = DoubleCheck.provider(() -> new app.sync2.NotificationController(
                new app.sync2.NotificationLogStore((app.repository2.SessionMarker) self().sessionMarker.get(), context(),
                        (app.data.NotificationDaoBase) self().notificationDaoProvider.get()),
                (app.device.error.SignalRRepository) self().signalRRepository.get()));
        // SafeRoomDatabase_Impl.attachmentDao() builds the app.data.NotificationDao.
        this.notificationDao = DoubleCheck.provider(() -> safeRoom().attachmentDao());
        // The plain database's appVersionWarningDao(), not the encrypted database's DAO behind
        // notificationDao. appVersionWarningDao forwards here, and
        // notificationControllerProvider's log store reads it.
        this.notificationDaoProvider = DoubleCheck.provider(() -> ((nz.co.dravonia.app.infrastructure.room.PlainDatabase) self().plainDatabase.get()).appVersionWarningDao());
        // Built once over the application context and the notification manager wrapper.
        this.notificationFactory = DoubleCheck.provider(() -> new app.notifications2.WorkerNotificationFactory(context(),
                (app.notifications2.CeloNotificationManager) self().appNotificationManager.get()));
        // The notification helper BaseApplication takes at start is the app's notification manager (channels).
        this.notificationHelper = this.appNotificationManager;
        this.notificationInteractor = new UnboundProvider("notificationInteractor");
        // MessageRepositoryImpl is the SyncRepository the message sync reads.
        this.notificationListener = DoubleCheck.provider(() -> new sync.MessageSyncManager(
                (app.repository2.SyncRepository) self().messageRepository.get(),
                (app.repository2.ConversationRepository) self().conversationRepository.get(),
                (app.repository2.UserInfoRepository) self().userInfoRepository.get(),
                (app.device.error.ActivityFeedRepository) self().activityFeedRepository.get(),
                (app.repository2.NetworkStatusRepository) self().networkStatusRepository.get(),
                (reporting.CrashReporter) self().crashReporter.get()));
        this.notificationListenerProvider = this.notificationListener;
        this.notificationManagerProvider = this.appNotificationManager;
        this.notificationNavigator = new UnboundProvider("notificationNavigator");
        // The authenticated client: one AuthInterceptor over seven bindings, including
        // authInteractor, whose own requests use authOkHttpClient. apiService is the only Retrofit
        // service built on this client.
        this.okHttpClient = DoubleCheck.provider(() -> new okhttp3.OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(
                        (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                        (app.repository2.DataRegionRepository) self().dataRegionRepository.get(),
                        (preferences.DeviceSettingsProvider) self().deviceSettingsProvider.get(),
                        (app.storage.AuthInteractor) self().authInteractor.get(),
                        (nz.co.dravonia.app.infrastructure.utils.JwtTokenParser) self().jwtTokenParser.get(),
                        (app.repository2.Syncable) self().tokenRepository.get(),
                        (crash.CrashReporter) self().crashReporter.get()))
                .build());
        // The sign-up (pre-auth) service: the REST API's base URL, over the token requests' client
        // (basic headers, no access token: the user has none yet).
        this.onboardApi = DoubleCheck.provider(() -> new retrofit2.Retrofit.Builder()
                .baseUrl(environment.AppEnvironment.getHttpConfig().getApiUrl())
                .client((okhttp3.OkHttpClient) self().authOkHttpClient.get())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create((com.google.gson.Gson) self().gson.get()))
                .build()
                .create(app.network.OnboardApi.class));
        this.participantDao = new UnboundProvider("participantDao");
        // ZoomSessionManager, the one ParticipantRepository.
        this.participantRepository = DoubleCheck.provider(() -> new app.session2.ZoomSessionManager(context(), (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get(),
                (crash.CrashReporter) self().crashReporter.get()));
        this.participantRepositoryProvider = this.participantRepository;
        // A three-step chain: this interactor wraps patientDataRemoteDataSource, which wraps the
        // API service.
        this.patientDataInteractor = DoubleCheck.provider(() -> new app.storage.PatientDataInteractorImpl((app.connection.PatientRemoteSource) self().patientDataRemoteDataSource.get()));
        this.patientDataInteractorProvider = this.patientDataInteractor;
        // Assigned after patientDataInteractor, which reads it. That lambda looks the field up at
        // call time, so the order does no harm.
        this.patientDataRemoteDataSource = DoubleCheck.provider(() -> new app.conversation.PatientRemoteDataSource((app.network.CeloApiService) self().apiService.get()));
        this.patientDataRepository = new UnboundProvider("patientDataRepository");
        // MessageRepositoryImpl is the PatientFileListener (MessageRepository extends it).
        this.patientFileListenerProvider = this.messageRepository;
        // PatientFileRepositoryImpl is also the viewer's PatientFileInteractor (it downloads the document).
        this.patientFileInteractorProvider = this.conversationListener;
        // profileSettingsStore casts this instance to PatientFileDataSourceImpl.
        this.patientFileRemoteDataSource = DoubleCheck.provider(() -> new app.data.PatientFileDataSourceImpl((app.network.CeloApiService) self().apiService.get()));
        // Assigned conversationListener's provider, the app.repository2 PatientFileRepositoryImpl.
        // profileSettingsStore holds a different app.patientfile class of the same simple name.
        this.patientFileRepository = this.conversationListener;
        // Shares consentFormRepository with authSession, so both read one remote source.
        this.pdfExportInteractor = DoubleCheck.provider(() -> new app.auth.session.ConsentFormUseCase((app.repository2.ConsentFormRepository) self().consentFormRepository.get()));
        this.permissionsTrackerProvider = new UnboundProvider("permissionsTrackerProvider");
        this.pinLoginInteractor = new UnboundProvider("pinLoginInteractor");
        // A FourDigitsPINSpec with no dependencies.
        this.pinSpecProvider = DoubleCheck.provider(() -> new nz.co.dravonia.app.infrastructure.models.FourDigitsPINSpec());
        // The sign-in handler (SignInHandler, the one SignInApi); the sign-in page reads it as
        // signInInteractorProvider.
        this.pinStore = DoubleCheck.provider(() -> new app.auth2.SignInHandler((app.repository2.UserInfoRepository) self().userInfoRepository.get(),
                (app.repository2.Configurable) self().configurable.get(),
                (app.repository2.ConversationRepository) self().conversationRepository.get(),
                (app.auth.session.DeviceTokenRegistrar) self().deviceInteractor.get(),
                (app.repository2.AuthRepository) self().loginRepository.get(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (app.repository.InAppReviewRepository) self().inAppReviewRepository.get(),
                new sync.DeviceRegistrar((preferences.DeviceSettingsProvider) self().deviceSettingsProvider.get(),
                        (app.repository2.AuthServiceHolder) self().loginRepository.get(),
                        (app.storage.CeloRegionInteractor) self().celoRegionInteractor.get()),
                context(),
                (nz.co.dravonia.app.infrastructure.utils.JwtTokenParser) self().jwtTokenParser.get(),
                (app.analytics.AnalyticsTracker) self().flagHolderProvider.get(),
                (reporting.CrashReporter) self().crashReporter.get()));
        // The services' notification builder factory (PresenterFactory over this component).
        this.presenterFactoryProvider = DoubleCheck.provider(() -> new PresenterFactory(self()));
        // conversationObserver forwards here. connectivityMonitor, contactListRepository and
        // messageInteractor read this instance.
        this.privacyRepository = DoubleCheck.provider(() -> new app.repository2.PrivacyControlsRepository(safeRoom().notificationSettingsDao(),
                (app.network.CeloApiService) self().apiService.get(), context()));
        // The presence tracker (PresenceTracker, the one ProfileListener).
        this.profileListenerProvider = DoubleCheck.provider(() -> new sync.PresenceTracker(
                (app.repository2.UserStatusRepository) self().userStatusRepository.get(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (app.device.error.AppLifecycleStatusRepository) self().appLifecycleStatusRepository.get(),
                (app.repository2.TeamCallback) self().networkStatusRepository.get(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get()));
        // The directory repository is the preference store (WorkspaceProfileViewModel reads it as one).
        this.profileRepositoryProvider = DoubleCheck.provider(() -> new app.repository2.PreferenceStore((android.content.SharedPreferences) self().sharedPreferencesProvider.get()));
        // ViewModelFactory2 reads this as app.patientfile.PatientFileRepository.
        this.profileSettingsStore = DoubleCheck.provider(() -> new app.patientfile.PatientFileRepositoryImpl((app.data.PatientFileDataSourceImpl) self().patientFileRemoteDataSource.get()));
        this.profileSyncUseCase = new UnboundProvider("profileSyncUseCase");
        this.provideActivityRouterProvider = this.activityRouterProvider;
        this.providesAppVersionRepositoryProvider = this.activityRouterProvider;
        this.providesLocalSessionRepositoryProvider = this.loginStatusRepository;
        this.providesNavigatorProvider = this.navigatorProvider;
        this.providesViewStateRespositoryProvider = new UnboundProvider("providesViewStateRespositoryProvider");
        this.publicOkHttpClient = new UnboundProvider("publicOkHttpClient");
        this.pushSettingsRepository = new UnboundProvider("pushSettingsRepository");
        this.realtimeNotificationHandler = new UnboundProvider("realtimeNotificationHandler");
        // configurable and supportedCountryInteractor share this instance. It reads the plain
        // database's connectionRequestsStatusDao() directly.
        this.referenceDataSource = DoubleCheck.provider(() -> new app.conversation6.ReferenceDataRepositoryImpl((app.network.CeloApiService) self().apiService.get(), plain().connectionRequestsStatusDao()));
        this.regionRepository = new UnboundProvider("regionRepository");
        // A SignInInteractor over pinStore's SignInHandler. Its first get() builds the sign-in
        // handler if that is not built yet.
        this.registrationHelperProvider = DoubleCheck.provider(() -> new interactor.SignInInteractor((app.auth2.SignInApi) self().pinStore.get()));
        this.requestLogDao = new UnboundProvider("requestLogDao");
        // WorkspaceProfileFragment reads this as the FlagHolder (the analytics tracker).
        this.resourcesProvider = this.flagHolderProvider;
        this.restAdapter = this.apiService;
        this.ringtoneController = this.appRingtoneManager;
        this.ringtoneManagerProvider = this.appRingtoneManager;
        // One VideoCompressor with no dependencies. messageListener receives this instance for
        // both of its compressor arguments.
        this.rxFFmpegCompressor = DoubleCheck.provider(() -> new app.repository2.VideoCompressor());
        // The encrypted database. Its first get() builds cryptoUtil, and through it crashReporter,
        // before the database. safeRoom() reads through this provider, so every DAO binding using
        // it shares this instance.
        this.safeRoomDatabase = DoubleCheck.provider(() -> AppModule.provideRoomDatabase(databaseModule, AppModule.provideAppContext(contextModule), (security.InstallationIdSource) self().cryptoUtil.get()));
        this.scopedHolderProvider = new UnboundProvider("scopedHolderProvider");
        // The notification store (NotificationStore, the one SearchListener).
        this.searchListener = DoubleCheck.provider(() -> new app.auth2.NotificationStore((app.repository2.UserInfoRepository) self().userInfoRepository.get(),
                (app.data.NotificationDao) self().notificationDao.get(),
                (android.app.NotificationManager) self().notificationManager.get(),
                (app.repository2.PatientFileListener) self().patientFileListenerProvider.get(),
                (app.repository2.ActivityRouter) self().activityRouterProvider.get()));
        this.searchListenerProvider = this.searchListener;
        // GeneralSettingsReader is the Searchable (GeneralSettingsViewModel, the verification page).
        this.searchable = this.generalSettingsRepository;
        // No class implements app.repository2.MediaRepository (what LocalStoragePurger now takes); the
        // pending purger took app.media.upload.MediaRepository, which MediaUploadRepository implements.
        this.secureLibraryRepository = DoubleCheck.provider(() -> new app.media.upload.MediaUploadRepository(
                (dao.MediaUploadEntityDao) self().mediaUploadEntityDao.get(),
                (app.network.CeloApiService) self().apiService.get()));
        this.securePreferences = new UnboundProvider("securePreferences");
        // Thirteen arguments. securityHubProvider is assigned this provider. The first get() also
        // builds the media cache through appCacheHolderProvider.
        this.securityHub = DoubleCheck.provider(() -> new app.security.SecurityHub(context(),
                (preferences.DeviceSettingsProvider) self().deviceSettingsProvider.get(),
                (app.notifications2.CeloNotificationManager) self().appNotificationManager.get(),
                (app.storage.LocalStorageInteractor) self().localStorageInteractor.get(),
                (app.repository2.AuthRepository) self().loginRepository.get(),
                (app.database.MessageSyncStore) self().deviceSpecsDao.get(),
                (app.security.DataClearRepository) self().dataClearRepository.get(),
                (app.permissions.TimeoutManager) self().timeoutManager.get(),
                (app.cache.AppCacheHolder) self().appCacheHolderProvider.get(),
                (navigation.Navigator) self().navigatorProvider.get(),
                AppModule.provideIoDispatcher(dispatcherModule),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get(),
                (app.work.WorkManagerGateway) self().workManagerGateway.get()));
        this.securityHubProvider = this.securityHub;
        this.securityStoreProvider = new UnboundProvider("securityStoreProvider");
        // The workers' ChatConversation: the one message sender of the graph (chatConversation), so its lock
        // keeps the sync worker's and the chat box's sends of the queued messages apart.
        this.sendMessageInteractor = () -> self().chatConversation.get();
        // The sign-in page reads the data clear repository under this name.
        this.serviceHolderProvider = () -> self().dataClearRepository.get();
        // An app.conversation6.ConversationRepository over deviceSpecsDao. Many bindings take this
        // one instance as their ServiceRefHolder.
        this.serviceRefHolder = DoubleCheck.provider(() -> new app.conversation6.ConversationRepository((app.database.MessageSyncStore) self().deviceSpecsDao.get()));
        // A TeamRepositoryImpl. teamRepository is assigned this provider,
        // invitationRepositoryProvider forwards to it, and contactRepositoryApi casts the instance
        // to TeamRepositoryImpl.
        this.sessionListener = DoubleCheck.provider(() -> new app.repository2.TeamRepositoryImpl(
                (app.network.CeloApiService) self().apiService.get(),
                (app.database.ItemIdSync) self().teamDao.get(),
                (app.database.ConversationRepository) self().conversationDao.get(),
                (app.repository2.UserInfoRepository) self().userInfoRepository.get(),
                (app.connection.SocketConnectionDataSource) self().socketConnectionDataSource.get(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get()));
        // Assigned loginStatusRepository's provider, the same object as
        // loginStatusRepositoryProvider.
        this.sessionManagerProvider = this.loginStatusRepository;
        // sessionMarker and sessionMarkerProvider are two separate forwarding lambdas, but both
        // return userInfoRepository's single instance.
        this.sessionMarker = () -> self().userInfoRepository.get();
        this.sessionMarkerProvider = () -> self().userInfoRepository.get();
        // The participant picker's interactor.
        this.sessionObserver = DoubleCheck.provider(() -> new app.storage.ParticipantPickerInteractor(
                (app.repository2.ContactRepository) self().contactRepository.get(),
                (app.repository2.WorkspaceRepository) self().workspaceRepository.get(),
                (app.connection.ContactRemoteDataSource) self().contactRemoteDataSource.get(),
                (app.network.CeloApiService) self().apiService.get()));
        // Reading the field at call time works although settingsRepositoryProvider is assigned
        // after this line. A plain assignment of that field here would copy null.
        this.settingsRepository = () -> self().settingsRepositoryProvider.get();
        // UserSyncRepository, the one app.auth2.SettingsRepository.
        this.settingsRepositoryProvider = DoubleCheck.provider(() -> new sync.UserSyncRepository((app.repository2.SessionMarker) self().sessionMarker.get(),
                (app.device.error.CallRepository) self().callRepository.get(),
                (app.repository2.ConversationSyncCallback) self().messageStatusSyncRepository.get(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get()));
        // The in-app review interactor (storageManager) is the conversation screen's InAppReviewInteractor.
        this.settingsStore = () -> self().storageManager.get();
        this.sharedPreferences = this.sharedPreferencesProvider;
        this.signInInteractorProvider = this.pinStore;
        this.signalRLogDaoProvider = this.signalRLogDao;
        this.signalRLogRepository = new UnboundProvider("signalRLogRepository");
        // repository.SignalRRepositoryImpl over the realtime connection (as AppModuleFactories.provideSignalRRepository).
        this.signalRRepository = DoubleCheck.provider(() -> new repository.SignalRRepositoryImpl(
                (app.connection.SocketConnectionDataSource) self().socketConnectionDataSource.get(),
                () -> (app.auth2.MessageInteractor) self().notificationListener.get(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get()));
        // The SignalR connection. The many bindings that take a SocketConnectionDataSource share
        // this one instance. The IO dispatcher is passed directly.
        this.socketConnectionDataSource = DoubleCheck.provider(() -> new app.conversation.SignalRConnection(
                (app.signalr.HubConnectionProvider) self().hubConnectionProvider.get(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get(),
                AppModule.provideIoDispatcher(dispatcherModule)));
        // The professions (ProfessionRepository, the one ProfessionDataSource; ProfessionViewModel takes it as its
        // app.repository2.Source).
        this.source = DoubleCheck.provider(() -> new app.repository2.ProfessionRepository((app.database.UserInfoDao) self().userInfoDao.get(), (app.network.CeloApiService) self().apiService.get()));
        this.startupTrackerProvider = new UnboundProvider("startupTrackerProvider");
        // stickyLoadSessionProvider is assigned this provider. It reads the API service and
        // userInfoRepository.
        this.stickyLoadSession = DoubleCheck.provider(() -> new app.auth2.StickyLoadSession((app.network.CeloApiService) self().apiService.get(), (app.repository2.UserInfoRepository) self().userInfoRepository.get()));
        this.stickyLoadSessionProvider = this.stickyLoadSession;
        // An InAppReviewInteractorImpl, and settingsStore forwards to it. It receives the
        // user-info repository instance cast to SessionMarker.
        this.storageManager = DoubleCheck.provider(() -> new app.interactor.InAppReviewInteractorImpl(
                (app.repository2.SessionMarker) self().userInfoRepository.get(),
                (app.device.error.InAppReviewContract) self().inAppReviewRepository.get()));
        this.storageProviderProvider = new UnboundProvider("storageProviderProvider");
        // tokenRepository and teamListener do not read this provider; they call
        // plain().supportedCountryDao() themselves.
        this.supportedCountryDao = DoubleCheck.provider(() -> plain().supportedCountryDao());
        // A sync.SupportedCountryRepository. supportedCountryRepository is assigned this provider.
        this.supportedCountryInteractor = DoubleCheck.provider(() -> new sync.SupportedCountryRepository(
                (app.conversation6.ReferenceDataSource) self().referenceDataSource.get(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (nz.co.dravonia.app.infrastructure.utils.JwtTokenParser) self().jwtTokenParser.get()));
        this.supportedCountryRepository = this.supportedCountryInteractor;
        // The user-info DAO (AppDatabase4, what SafeRoomDatabase_Impl.contactDao() builds) is the SuspendTask.
        this.suspendTask = () -> self().userInfoDao.get();
        // A SyncInfoDao constructed over the whole encrypted database rather than fetched from it.
        // dataClearRepository casts it to ContactDao.
        this.syncInfoDao = DoubleCheck.provider(() -> new app.database.SyncInfoDao(safeRoom()));
        // Wraps syncInfoDao. conversationRepository takes this instance.
        this.syncInfoDataSource = DoubleCheck.provider(() -> new app.conversation.SyncInfoRepository((app.database.SyncInfoDao) self().syncInfoDao.get()));
        // The user-info use case (UserInfoUseCase, the one domain.UserInfoInteractor) ConversationMediaViewModel
        // reads; ConversationViewModel2 casts it to app.auth2.SyncListener, which domain.UserInfoInteractor extends.
        this.syncListener = DoubleCheck.provider(() -> new sync.UserInfoUseCase((app.repository2.UserInfoRepository) self().userInfoRepository.get()));
        // The video call services' `notifier`/`audioFocusHelper` (app.auth2.SyncListener, a marker interface
        // they call nothing of): the only SyncListener in the tree, the user-info use case.
        this.syncListenerProvider = this.syncListener;
        // Reads signalRLogDao, the JWT parser, the network status instance as TeamCallback, and
        // the lifecycle status at its first get().
        this.syncManagerProvider = DoubleCheck.provider(() -> new app.sync2.SyncManager(
                (app.data.SignalRLogDao) self().signalRLogDao.get(),
                (nz.co.dravonia.app.infrastructure.utils.JwtTokenParser) self().jwtTokenParser.get(),
                (app.repository2.TeamCallback) self().networkStatusRepository.get(),
                (app.device.error.AppLifecycleStatusRepository) self().appLifecycleStatusRepository.get()));
        this.syncScheduler = new UnboundProvider("syncScheduler");
        this.teamCallback = this.networkStatusRepository;
        // NetworkStatusMonitor is both the TeamCallback and the NetworkStatusRepository its readers cast to.
        this.teamCallbackProvider = this.networkStatusRepository;
        // The encrypted database's callLogDao(). sessionListener casts it to ItemIdSync.
        this.teamDao = DoubleCheck.provider(() -> safeRoom().callLogDao());
        // sync.TeamRepository, the one TeamInteractor.
        this.teamInteractor = DoubleCheck.provider(() -> new sync.TeamRepository((app.repository2.SessionListener) self().sessionListener.get(), (app.repository2.SessionMarker) self().sessionMarker.get()));
        // The notification previews' switch (PreviewNotificationUseCase, the TeamListener its readers cast to).
        this.teamListener = DoubleCheck.provider(() -> new sync.PreviewNotificationUseCase(
                (app.repository2.TokenRepository) self().tokenRepository.get(),
                new app.feature.FeatureRepository(plain().supportedCountryDao())));
        this.teamListenerProvider = this.teamListener;
        this.teamMembershipInteractor = new UnboundProvider("teamMembershipInteractor");
        // sessionListener is assigned earlier in the constructor, so this holds the
        // TeamRepositoryImpl provider rather than null.
        this.teamRepository = this.sessionListener;
        this.timeoutManagerProvider = this.timeoutManager;
        // The encrypted database's inviteDao(). tokenRepository casts it to
        // ConversationWriteTransaction.
        this.tokenDao = DoubleCheck.provider(() -> safeRoom().inviteDao());
        this.tokenManager = new UnboundProvider("tokenManager");
        this.tokenMetadataDao = new UnboundProvider("tokenMetadataDao");
        this.tokenRefreshInteractor = new UnboundProvider("tokenRefreshInteractor");
        // Read by loginStatusRepository, by okHttpClient's interceptor as Syncable, and by
        // mediaMode and teamListener.
        this.tokenRepository = DoubleCheck.provider(() -> new app.repository2.TokenRepository(
                (app.database.ConversationWriteTransaction) self().tokenDao.get(),
                plain().supportedCountryDao(),
                (nz.co.dravonia.app.infrastructure.utils.JwtTokenParser) self().jwtTokenParser.get()));
        this.transactionRunner = new UnboundProvider("transactionRunner");
        this.transcoderCompressor = new UnboundProvider("transcoderCompressor");
        this.uploadProgressDao = new UnboundProvider("uploadProgressDao");
        this.urlResolverProvider = this.formatterProvider;
        // The chat box's typing updates go to the realtime hub (UserActionRepositoryImpl over the SignalR connection).
        this.userActionRepository = DoubleCheck.provider(() -> new app.repository.UserActionRepositoryImpl(
                (app.connection.SocketConnectionDataSource) self().socketConnectionDataSource.get()));
        // The encrypted database's contactDao(). suspendTask forwards here, and
        // userInfoLocalDataSource, workspaceRepository and source read it.
        this.userInfoDao = DoubleCheck.provider(() -> safeRoom().contactDao());
        // An app.conversation.UserInfoRepository over userInfoDao. deviceRegistrationService,
        // messageRepository and messageStatusSyncRepository share it.
        this.userInfoLocalDataSource = DoubleCheck.provider(() -> new app.conversation.UserInfoRepository((app.database.UserInfoDao) self().userInfoDao.get()));
        // Ten arguments, including contactRepository. sessionMarker, sessionMarkerProvider and
        // companyRepositoryProvider forward to this one instance.
        this.userInfoRepository = DoubleCheck.provider(() -> new app.repository2.UserInfoRepositoryImpl(
                (app.database.UserInfoDao) self().userInfoDao.get(),
                (app.database.ConversationRepository) self().conversationDao.get(),
                (app.network.CeloApiService) self().apiService.get(),
                (app.connection.SocketConnectionDataSource) self().socketConnectionDataSource.get(),
                (app.repository2.ContactRepository) self().contactRepository.get(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (nz.co.dravonia.app.infrastructure.utils.JwtTokenParser) self().jwtTokenParser.get(),
                context(),
                (com.google.gson.Gson) self().gson.get(),
                (kotlinx.coroutines.CoroutineScope) self().coroutineScope.get()));
        // The encrypted database's locationDao(). userLimitsLocalDataSource casts it to
        // UserLimitsDao.
        this.userLimitsDao = DoubleCheck.provider(() -> safeRoom().locationDao());
        this.userLimitsLocalDataSource = DoubleCheck.provider(() -> new app.conversation.UserLimitsRepository((app.database.UserLimitsDao) self().userLimitsDao.get()));
        this.userLimitsRemoteDataSource = DoubleCheck.provider(() -> new app.conversation.UserLimitsFetcher((app.network.CeloApiService) self().apiService.get()));
        // Combines the two user-limit sources. logger2 reads this instance as UserLimitsContract.
        this.userLimitsRepository = DoubleCheck.provider(() -> new app.repository.UserLimitsRepository(
                (app.connection.UserLimitsRemoteSource) self().userLimitsRemoteDataSource.get(),
                (app.connection.UserLimitsLocalSource) self().userLimitsLocalDataSource.get()));
        // Forwards to workspaceRepository, so this name gives the workspace repository instance.
        this.userRepositoryProvider = () -> self().workspaceRepository.get();
        // contactListener casts this instance to PagingSource, and profileListenerProvider reads
        // it as UserStatusRepository.
        this.userStatusRepository = DoubleCheck.provider(() -> new app.repository2.UserStatusRepository((app.network.CeloApiService) self().apiService.get(),
                (app.connection.SocketConnectionDataSource) self().socketConnectionDataSource.get()));
        this.videoCallStatusDao = new UnboundProvider("videoCallStatusDao");
        // The encrypted database's preferenceDao(). workspaceLocalDataSource casts it to DaoBase
        // and workspaceRepository casts it to WorkspaceDao.
        this.workspaceDao = DoubleCheck.provider(() -> safeRoom().preferenceDao());
        this.workspaceInteractor = DoubleCheck.provider(() -> new usecase.WorkspaceInteractorImpl((app.repository2.UserInfoRepository) self().userInfoRepository.get(),
                (app.repository2.WorkspaceRepository) self().workspaceRepository.get()));
        this.workspaceInteractorProvider = this.workspaceInteractor;
        this.workspaceLocalDataSource = DoubleCheck.provider(() -> new app.conversation.WorkspaceRepositoryImpl((app.database.DaoBase) self().workspaceDao.get()));
        this.workspaceRemoteDataSource = DoubleCheck.provider(() -> new app.conversation.WorkspaceRemoteDataSource((app.network.CeloApiService) self().apiService.get()));
        // Seven arguments. conversationObserver2 and userRepositoryProvider forward to this
        // instance.
        this.workspaceRepository = DoubleCheck.provider(() -> new app.repository2.WorkspaceRepositoryImpl(
                (app.network.CeloApiService) self().apiService.get(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (app.connection.WorkspaceRemoteDataSource) self().workspaceRemoteDataSource.get(),
                (app.connection.ConnectionSignal) self().workspaceLocalDataSource.get(),
                (app.database.WorkspaceDao) self().workspaceDao.get(),
                (app.database.UserInfoDao) self().userInfoDao.get(),
                (com.google.gson.Gson) self().gson.get()));
        this.workspaceRepositoryworkManagerConfiguration = new UnboundProvider("workspaceRepositoryworkManagerConfiguration");
        // Built on the auth URL rather than the API URL, and on authOkHttpClient, so its calls
        // carry only the basic headers.
        this.authApi = DoubleCheck.provider(() -> new retrofit2.Retrofit.Builder()
                .baseUrl(environment.AppEnvironment.getHttpConfig().getAuthUrl())
                .client((okhttp3.OkHttpClient) self().authOkHttpClient.get())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create((com.google.gson.Gson) self().gson.get()))
                .build()
                .create(app.network.AuthApi.class));
        // The region sent with the token requests: the account's data region (TokenStore).
        this.celoRegionInteractor = DoubleCheck.provider(() -> new app.storage.DataRegionInteractor(
                (app.repository2.DataRegionRepository) self().dataRegionRepository.get()));
        this.tutorialManager = this.authModeChecker;
        // Gets all three databases directly through inMemory(), plain() and safeRoom().
        // serviceHolderProvider forwards here. Its first get() builds every listed binding not yet
        // built.
        this.dataClearRepository = DoubleCheck.provider(() -> new app.security.UserDataEraser(
                AppModule.provideIoDispatcher(dispatcherModule),
                (app.device.error.InAppReviewContract) self().inAppReviewRepository.get(),
                (app.auth2.MessageListener) self().messageListener.get(),
                (app.repository2.ContactRepository) self().contactRepository.get(),
                (app.repository2.PatientFileListener) self().patientFileListenerProvider.get(),
                (app.repository2.SessionMarker) self().sessionMarker.get(),
                inMemory(), plain(), safeRoom(),
                (app.database.ConversationRepository) self().conversationDao.get(),
                (app.database.ContactDao) self().syncInfoDao.get(),
                (app.conversation6.ServiceRefHolder) self().serviceRefHolder.get(),
                (app.permissions.TimeoutManager) self().timeoutManager.get(),
                (preferences.DeviceSettingsProvider) self().deviceSettingsProvider.get(),
                (app.notifications2.CeloRingtoneManager) self().appRingtoneManager.get(),
                (reporting.CrashReporter) self().crashReporter.get()));
        // The application context is cast to Application. If provideAppContext returned any other
        // type, the first get() would throw ClassCastException.
        this.loginRepository = DoubleCheck.provider(() -> new app.repository2.AuthRepository(
                (app.network.AuthApi) self().authApi.get(),
                (app.repository2.LoginStatusRepository) self().loginStatusRepository.get(),
                (app.permissions.CallPreferences) self().callPreferencesProvider.get(),
                (android.app.Application) context(),
                (app.repository2.ActivityRouter) self().activityRouterProvider.get(),
                (app.device.error.DeviceRegistrationService) self().deviceRegistrationService.get()));
        // Each of the three notification builders gets a NotificationIntents instance of its own.
        this.notificationReceiverHookProvider = DoubleCheck.provider(() -> new app.notifications2.ReplyNotificationHandler(context(),
                (app.notifications2.CeloNotificationManager) self().appNotificationManager.get(),
                (com.google.gson.Gson) self().gson.get(), new app.notifications2.NotificationIntents()));
        this.notificationHookProvider = DoubleCheck.provider(() -> new app.notifications2.NotificationHandler(context(),
                (app.notifications2.CeloNotificationManager) self().appNotificationManager.get(),
                (com.google.gson.Gson) self().gson.get(), new app.notifications2.NotificationIntents()));
        this.connectionRequestNotificationBuilderProvider = DoubleCheck.provider(() -> new app.notifications2.ConnectionRequestNotificationBuilder(context(),
                (app.notifications2.CeloNotificationManager) self().appNotificationManager.get(),
                (app.notifications2.CeloRingtoneManager) self().appRingtoneManager.get(),
                new app.notifications2.NotificationSenderFactory(context(), (nz.co.dravonia.app.infrastructure.utils.Marker) self().formatterProvider.get()),
                (com.google.gson.Gson) self().gson.get(), new app.notifications2.NotificationIntents()));
    }

    /**
     * The accessors give out the field itself. The caller receives the provider, and only that
     * provider's get() decides whether anything is built.
     */
    public static Provider accessActivityFeedRemoteDataSource(AppComponent component) {
        return component.activityFeedRemoteDataSource;
    }

    /**
     * Each module accessor returns the same AppModule object, whatever module it is named after.
     */
    public static AppModule accessAppModule(AppComponent component) {
        return component.appModule;
    }

    /**
     * badgeDao is unbound, so get() on the returned provider throws IllegalStateException.
     */
    public static Provider accessBadgeDao(AppComponent component) {
        return component.badgeDao;
    }

    /**
     * Unbound as well: the returned provider throws on get().
     */
    public static Provider accessBadgeLocalDataSource(AppComponent component) {
        return component.badgeLocalDataSource;
    }

    /**
     * Returns an unbound provider whose get() throws.
     */
    public static Provider accessBadgeRemoteDataSource(AppComponent component) {
        return component.badgeRemoteDataSource;
    }

    /**
     * callHistoryDao is unbound, so only get() on it fails, not this accessor.
     */
    public static Provider accessCallHistoryDao(AppComponent component) {
        return component.callHistoryDao;
    }

    public static Provider accessCallLocalDataSource(AppComponent component) {
        // A DoubleCheck provider: the VideoCallLocalDataSource is built at the first get(), made
        // here or through callRepository.
        return component.callLocalDataSource;
    }

    public static Provider accessCallRemoteDataSource(AppComponent component) {
        // The same provider callRepository reads, so both see one CallApiClient.
        return component.callRemoteDataSource;
    }

    public static Provider accessCallStatusDao(AppComponent component) {
        // callStatusDao is unbound, so get() on it throws.
        return component.callStatusDao;
    }

    public static AppModule accessContextModule(AppComponent component) {
        return component.contextModule;
    }

    public static Provider accessConversationRepository(AppComponent component) {
        // conversationRepositoryProvider holds this same provider object.
        return component.conversationRepository;
    }

    public static AppModule accessCoreModule(AppComponent component) {
        return component.coreModule;
    }

    public static Provider accessCoroutineScope(AppComponent component) {
        // get() returns the application scope, the same one SwitchingProvider id 34 returns.
        return component.coroutineScope;
    }

    public static Provider accessCrashReporter(AppComponent component) {
        // Returns crashReporterProvider's object, since crashReporter is assigned that provider.
        return component.crashReporter;
    }

    public static AppModule accessDatabaseModule(AppComponent component) {
        return component.databaseModule;
    }

    public static Provider accessDeviceSettingsConsumer(AppComponent component) {
        return component.deviceSettingsConsumer;
    }

    public static Provider accessDeviceSettingsProvider(AppComponent component) {
        // The same provider as deviceSettingsProviderProvider.
        return component.deviceSettingsProvider;
    }

    public static Provider accessDeviceTokenRepository(AppComponent component) {
        // deviceTokenRepository is unbound; get() throws.
        return component.deviceTokenRepository;
    }

    public static AppModule accessDispatcherModule(AppComponent component) {
        return component.dispatcherModule;
    }

    public static Provider accessJwtTokenHelper(AppComponent component) {
        // jwtTokenHelper is assigned jwtTokenParser's provider, so this returns the JWT parser's
        // provider.
        return component.jwtTokenHelper;
    }

    public static Provider accessLoginStatusRepository(AppComponent component) {
        // The same provider as loginStatusRepositoryProvider, sessionManagerProvider and
        // providesLocalSessionRepositoryProvider.
        return component.loginStatusRepository;
    }

    public static Provider accessNetworkStatusRepository(AppComponent component) {
        // teamCallback and teamCallbackProvider hold this same provider.
        return component.networkStatusRepository;
    }

    public static Provider accessNotificationDao(AppComponent component) {
        // The encrypted database's attachmentDao(), not the plain database's DAO behind
        // notificationDaoProvider.
        return component.notificationDao;
    }

    public static Provider accessPatientDataRemoteDataSource(AppComponent component) {
        return component.patientDataRemoteDataSource;
    }

    public static Provider accessPlainDatabase(AppComponent component) {
        // plain() reads through this same provider.
        return component.plainDatabase;
    }

    public static AppModule accessRepositoryModule(AppComponent component) {
        return component.repositoryModule;
    }

    public static Provider accessRestAdapter(AppComponent component) {
        // restAdapter is assigned apiService's provider, so this gives the one Retrofit service.
        return component.restAdapter;
    }

    public static Provider accessSafeRoomDatabase(AppComponent component) {
        // get() on it builds cryptoUtil first, since the database takes it.
        return component.safeRoomDatabase;
    }

    public static Provider accessSignalRLogRepository(AppComponent component) {
        // signalRLogRepository is unbound; only signalRLogDao's provider is bound.
        return component.signalRLogRepository;
    }

    public static Provider accessSocketConnectionDataSource(AppComponent component) {
        return component.socketConnectionDataSource;
    }

    public static Provider accessUploadProgressDao(AppComponent component) {
        // uploadProgressDao is unbound, so get() throws.
        return component.uploadProgressDao;
    }

    public static Provider accessUserInfoRepository(AppComponent component) {
        // The forwarding lambdas sessionMarker, sessionMarkerProvider and
        // companyRepositoryProvider reach this same provider.
        return component.userInfoRepository;
    }

    public static Provider accessUserLimitsDao(AppComponent component) {
        // The encrypted database's locationDao(), built once.
        return component.userLimitsDao;
    }

    public static Provider accessUserLimitsLocalDataSource(AppComponent component) {
        return component.userLimitsLocalDataSource;
    }

    public static Provider accessUserLimitsRemoteDataSource(AppComponent component) {
        return component.userLimitsRemoteDataSource;
    }

    public static Provider accessUserLimitsRepository(AppComponent component) {
        // logger2 reads the same provider.
        return component.userLimitsRepository;
    }

    public static Provider accessVideoCallStatusDao(AppComponent component) {
        // videoCallStatusDao is unbound; get() on the returned provider throws.
        return component.videoCallStatusDao;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The cast is checked at run time: a subclass that is not a NotificationReceiverComponent
        // fails here with ClassCastException. Each call returns a new builder.
        return new ActivityRetainedComponent.Builder((NotificationReceiverComponent) this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // As with the retained builder, the cast throws ClassCastException unless this object is a
        // SingletonComponentImpl. Each call returns a new builder.
        return new ServiceComponentImpl.Builder((SingletonComponentImpl) this);
    }

    /** This component; the providers built in the constructor read other providers through it. */
    private AppComponent self() {
        // Reading fields through a method call keeps the compiler's definite-assignment check out
        // of the lambdas. Naming a later-assigned final field directly inside a constructor lambda
        // would not compile. Since the field is looked up when the lambda runs, lambda order in
        // the constructor does not matter.
        return this;
    }

    public Context applicationContext() {
        // The same call as context(), but public. provideAppContext runs on each call; nothing is
        // cached here.
        return AppModule.provideAppContext(contextModule);
    }

    /** The application context (the context module's), for the bindings built in the constructor. */
    private Context context() {
        return AppModule.provideAppContext(contextModule);
    }

    /** The encrypted database (AppModule.provideRoomDatabase, keyed by the crypto utility). */
    private nz.co.dravonia.app.infrastructure.room.SafeRoomDatabase safeRoom() {
        // Every call goes through the DoubleCheck provider, so all callers get one database. The
        // cast throws at run time if provideRoomDatabase returns another type.
        return (nz.co.dravonia.app.infrastructure.room.SafeRoomDatabase) safeRoomDatabase.get();
    }

    private nz.co.dravonia.app.infrastructure.room.PlainDatabase plain() {
        // Same pattern over plainDatabase: one instance, built on the first call.
        return (nz.co.dravonia.app.infrastructure.room.PlainDatabase) plainDatabase.get();
    }

    private nz.co.dravonia.app.infrastructure.room.InMemoryDatabase inMemory() {
        // Same pattern over inMemoryDatabase.
        return (nz.co.dravonia.app.infrastructure.room.InMemoryDatabase) inMemoryDatabase.get();
    }

    /**
     * The id-indexed provider NotificationReceiverComponent builds its bindings with: its constructor
     * names SwitchingProvider, which inside AppComponent and its subclasses is this class (the
     * top-level app.inject.SwitchingProvider wires bindings the tree does not hold). An id resolves to
     * the binding of this graph that the pending SwitchingProvider builds under that id; the
     * ids the receiver's injection reads are mapped, any other fails on get() the way an
     * UnboundProvider does.
     */
    public static final class SwitchingProvider implements Provider {
        /**
         * The component whose fields each id resolves through.
         */
        private final AppComponent component;
        private final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public Object get() {
            // The switch only looks up a field. For example, id 104 returns notificationListener's
            // memoized instance, so this provider needs no cache of its own.
            switch (id) {
                case 34:
                    // The default scope (provideDefaultScope over the default dispatcher).
                    return component.coroutineScope.get();
                case 104:
                    // The notification listener (provideNotificationUser).
                    return component.notificationListener.get();
                case 139:
                    // The search listener (provideMessageRepository).
                    return component.searchListener.get();
                // Any other id, including a negative one, throws at get() rather than at
                // construction, so a wrong id shows only when the binding is first read.
                default:
                    throw new IllegalStateException("No binding for id " + id + " in the app graph");
            }
        }
    }

    /**
     * A binding the graph has no construction for: get() fails with the binding's name, so a reader
     * that reaches it learns which one is missing.
     */
    static final class UnboundProvider implements Provider {
        private final String name;

        UnboundProvider(String name) {
            this.name = name;
        }

        @Override
        public Object get() {
            // Thrown on every call, since nothing is cached; a retry fails the same way. For
            // example, new UnboundProvider("badgeDao").get() throws with the message "No binding
            // for badgeDao in the app graph".
            throw new IllegalStateException("No binding for " + name + " in the app graph");
        }
    }
}
