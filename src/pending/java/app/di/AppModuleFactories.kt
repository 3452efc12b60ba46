/*
 * Builds the application's object graph from static factory functions: Room databases, the DAOs
 * taken from them, Retrofit services over OkHttp clients, and the repositories, interactors, sync
 * managers and notification parts that take those as arguments. Data starts at a Context and feeds
 * three databases: a SafeRoomDatabase built with a CryptoUtil, a file-backed PlainDatabase with a
 * migration list, and an in-memory database. DAOs come from those databases, and DAOs, API
 * services and socket sources flow into repositories that later factories require. Only the
 * SafeRoomDatabase and the in-memory database are cached, in AppModule fields under locks; most
 * other functions construct a new object per call, so sharing depends on how the caller scopes
 * each binding. A factory can run only after its arguments exist: a DAO needs its database, and an
 * API service needs Gson and an OkHttpClient.
 */
package app.di

import analytics.AnalyticsTracker
import app.analytics.MediaUrlBuilder
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import auth.FingerprintAuth
import cache.EncryptedCacheDataSourceFactory
import com.google.gson.Gson
import config.HttpConfig
import crash.CrashReporter
import crypto.CryptoUtil
import crypto.CryptoUtilImpl
import dao.AppVersionWarningDao
import dao.CompanyDao
import dao.ConnectionRequestsStatusDao
import app.database.ContactDao
import dao.ConversationChangeDao
import dao.ConversationDao
import dao.DeviceInfoDao
import dao.DeviceSpecsDao
import dao.FeatureDao
import dao.InAppReviewInfoDao
import dao.IntegrationDao
import dao.MediaLibraryDao
import dao.MediaUploadEntityDao
import dao.MessageDao
import app.database.MessageDraftDao
import dao.MessageListRemoteKeyDao
import app.database.PrivacyControlsDao
import dao.SupportedCountryDao
import dao.SyncInfoDao
import dao.TeamDao
import dao.TokenDao
import dao.UserBadgesDao
import dao.UserInfoDao
import dao.UserLimitsDao
import dao.UserStatusDao
import dao.WorkspaceDao
import app.repository2.AppVersionWarningRepository
import data.AppVersionWarningRepositoryImpl
import data.CeloRegionRepository
import data.CeloRegionRepositoryImpl
import data.ConnectionRequestsStatusRepository
import data.ConnectionRequestsStatusRepositoryImpl
import app.repository2.ContactRepository
import app.repository2.ContactRepositoryImpl
import data.ConversationRepository
import data.ConversationRepositoryImpl
import app.feature.FeatureRepository
import data.LoginStatusRepository
import data.LoginStatusRepositoryImpl
import data.MediaRepository
import app.feature.MessageRepository
import app.repository2.MessageRepositoryImpl
import data.MessageStatusSyncRepository
import app.repository2.NetworkStatusMonitor
import data.NetworkStatusRepository
import app.repository2.PrivacyControlsRepository
import data.PrivacyRepository
import app.auth2.SettingsRepository
import app.repository2.SupportedCountryLoader
import app.repository2.TeamRepositoryImpl
import data.TokenManager
import app.repository2.TokenRepository
import data.TokenRepositoryImpl
import data.UserBadgesRepository
import data.UserBadgesRepositoryImpl
import data.UserInfoRepository
import data.UserInfoRepositoryImpl
import app.repository2.UserStatusRepository
import data.UserStatusRepositoryImpl
import data.WorkspaceRepository
import app.repository2.WorkspaceRepositoryImpl
import datasource.ActivityFeedLocalDataSource
import app.connection.ActivityFeedRemoteDataSource
import datasource.AppLifecycleDataSource
import app.connection.AuthRemoteDataSource
import datasource.CallLocalDataSource
import datasource.CallRemoteDataSource
import app.connection.ContactLocalDataSource
import app.connection.ContactRemoteDataSource
import app.connection.ConversationLocalDataSource
import datasource.ConversationRemoteDataSource
import app.connection.InAppReviewLocalSource
import app.connection.InAppReviewRemoteSource
import datasource.MessageLocalDataSource
import datasource.MessageRemoteDataSource
import app.connection.PatientRemoteSource
import app.connection.SocketConnectionDataSource
import app.connection.SyncInfoDataSource
import datasource.UserBadgesLocalDataSource
import datasource.UserBadgesRemoteDataSource
import app.connection.UserInfoLocalDataSource
import datasource.UserLimitsLocalDataSource
import datasource.UserLimitsRemoteDataSource
import datasource.WorkspaceLocalDataSource
import app.connection.WorkspaceRemoteDataSource
import app.device.error.ActivityFeedRepository
import app.device.error.AppLifecycleStatusRepository
import app.device.error.AuthRepository
import app.device.error.CallRepository
import domain.FcmRepository
import app.repository.InAppReviewRepository
import app.repository.PatientDataRepository
import domain.SignalRRepository
import app.repository.UserLimitsRepository
import environment.AppEnvironment
import helpers.AppHelpers
import interactor.AuthInteractor
import app.storage.CallInteractor
import interactor.CeloRegionInteractor
import app.storage.LocalStorageInteractor
import interactor.LocalStorageInteractorImpl
import app.util3.JsonConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import localrepo.FeatureRepositoryImpl
import localrepo.MessageListRepository
import app.data.NotificationDao
import logdao.NotificationLogDao
import app.data.SignalRLogDao
import logging.NotificationLogManager
import logging.NotificationLogRepository
import logging.NotificationLogRepositoryImpl
import logging.SignalRLogManager
import app.media.MediaComponents
import messaging.FeatureInteractor
import messaging.MediaLibraryInteractor
import messaging.NotificationsInteractor
import messaging.NotificationsInteractorImpl
import sync.SendMessageInteractor
import messaging.UpdateMediaDetailsInteractor
import app.database.typeconverters.Migrations
import navigation.Navigator
import app.network.AuthApi
import app.network.AuthInterceptor
import app.network.BasicHeaderInterceptor
import app.network.CeloApiService
import app.notifications2.CeloNotificationManager
import app.notifications2.CeloRingtoneManager
import notification.CeloRingtoneManagerImpl
import app.notifications2.LocalAuthenticationManager
import notification.MessageStyleBuilder
import notification.NotificationInteractor
import app.notifications2.NotificationSenderFactory
import app.notifications2.PushNotificationHandler
import app.notifications2.WorkerNotificationFactory
import notificationstore.PushNotificationStore
import nz.co.dravonia.app.infrastructure.room.InMemoryDatabase
import nz.co.dravonia.app.infrastructure.room.PlainDatabase
import nz.co.dravonia.app.infrastructure.room.SafeRoomDatabase
import nz.co.dravonia.app.infrastructure.utils.Analytics
import nz.co.dravonia.app.infrastructure.utils.CrashlyticsLogger
import nz.co.dravonia.app.infrastructure.utils.ImageUrlResolver
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser
import nz.co.dravonia.app.infrastructure.utils.MigrationHelper
import nz.co.dravonia.app.infrastructure.utils.MigrationHelperImpl
import okhttp3.OkHttpClient
import settings.PasswordSettingsData
import app.push.FirebaseTokenProvider
import remoteconfig.ConfigProvider
import app.repository.ActivityFeedRepositoryImpl
import repository.AppLifecycleStatusRepositoryImpl
import repository.AuthRepositoryImpl
import app.repository.CallRepositoryImpl
import repository.InAppReviewRepositoryImpl
import repository.PatientDataRepositoryImpl
import repository.SignalRRepositoryImpl
import repository.UserLimitsRepositoryImpl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.storage.LocalStoragePurger
import security.LocalStoragePurgerImpl
import app.security.SecurityHub
import service.RingtoneHelper
import service.ServiceLauncher
import session.ClientSession
import session.ClientSessionImpl
import app.permissions.TimeoutManager
import app.signalr.SignalRConnectionFactory
import sound.SoundPoolManager
import storage.FileStorage
import app.conversation6.ConversationChangeRepository
import store.ConversationChangeRepositoryImpl
import store.DeviceSpecsRepository
import store.DeviceSpecsRepositoryImpl
import store.SupportedCountryRepository
import store.SupportedCountryRepositoryImpl
import app.database.CallStatusSync
import sync.ConversationCreator
import sync.ConversationSyncManager
import sync.DeviceRegistrar
import sync.MediaExportUseCase
import sync.MessageSyncManager
import sync.PresenceTracker
import sync.PreviewNotificationUseCase
import sync.SendMessageInteractorImpl
import sync.SignalRConnectionManager
import preferences.DeviceSettingsProvider
import settings.DeviceSettingsProviderImpl
import tutorial.TutorialManager
import tutorial.TutorialManagerImpl
import app.media.upload.MediaUploadRepository
import upload.SecureLibraryRepository
import usecase.AuthInteractorImpl
import usecase.ConversationInteractorImpl
import usecase.FcmHandler
import app.auth.session.InAppReviewHelper
import app.auth.session.PatientDataUploader
import app.auth.session.TokenRefresher
import app.auth.session.UserStatusTracker
import app.auth.session.VideoCallRepository
import usecase.WorkspaceInteractorImpl
import app.work.WorkManagerGateway

/**
 * Static provider functions backing the [AppModule] and [BlockActionListener] bindings.
 */
abstract class AppModuleFactories : na.c_2 {

    companion object {

        /**
         * Passes the local and remote conversation sources and the crash reporter to the
         * constructor in the same order they are declared. The declared return type is the
         * concrete ConversationChangeRepositoryImpl.
         */
        @JvmStatic
        fun provideConversationChangeRepository(
            module: AppModule,
            conversationLocalDatasource: ConversationLocalDataSource,
            conversationRemoteDatasource: ConversationRemoteDataSource,
            crashReport: CrashReporter
        ): ConversationChangeRepositoryImpl =
            ConversationChangeRepositoryImpl(conversationLocalDatasource, conversationRemoteDatasource, crashReport)

        /**
         * No return type is declared, so it is inferred from the constructor call. Replacing
         * PatientDataUploader with another class silently changes this function's signature for
         * every caller.
         */
        @JvmStatic
        fun providePatientDataStore(module: AppModule, patientDataRepository: PatientDataRepository) =
            PatientDataUploader(patientDataRepository)

        /**
         * The conversation DAO comes from the SafeRoomDatabase, not the plain or in-memory one.
         * provideTeamRepository, provideUserInfoRepository and provideLocalStoragePurger all take
         * a ConversationDao.
         */
        @JvmStatic
        fun provideConversationDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): ConversationDao =
            safeRoomDatabase.conversationDao()

        /**
         * Wraps the patient remote source in a PatientDataRepositoryImpl. The return type is
         * inferred rather than declared, and providePatientDataStore takes the
         * PatientDataRepository interface as its input.
         */
        @JvmStatic
        fun provideDataSourceWrapper(module: AppModule, dataSource: PatientRemoteSource) =
            PatientDataRepositoryImpl(dataSource)

        /**
         * Parameter order and constructor order differ. conversationChangeRepo is declared third
         * but passed last, after the login and network status repositories, so any edit must
         * follow the constructor's order.
         */
        @JvmStatic
        fun provideConversationSyncService(
            module: AppModule,
            context: Context,
            conversationRepository: ConversationRepository,
            conversationChangeRepo: ConversationChangeRepository,
            loginStatusRepository: LoginStatusRepository,
            networkStatusRepository: NetworkStatusRepository
        ): ConversationSyncManager =
            ConversationSyncManager(
                context,
                conversationRepository,
                loginStatusRepository,
                networkStatusRepository,
                conversationChangeRepo
            )

        /**
         * Builds a ClientSessionImpl from the Context alone. Callers receive the concrete type,
         * while provideLocalAuthenticationManager takes the ClientSession interface.
         */
        @JvmStatic
        fun provideClientSession(module: AppModule, context: Context): ClientSessionImpl =
            ClientSessionImpl(context)

        /**
         * Builds the ConversationRepositoryImpl from the network status repository, the socket,
         * remote and local conversation sources, the login and user-info repositories, the local
         * message and sync-info sources, analytics, crash reporting and the passed CoroutineScope.
         * Arguments are forwarded in exactly their declared order.
         */
        @JvmStatic
        fun provideSocketMessageSync(
            module: AppModule,
            networkStatusRepository: NetworkStatusRepository,
            socketConnectionDataSource: SocketConnectionDataSource,
            conversationRemoteDatasource: ConversationRemoteDataSource,
            conversationLocalDatasource: ConversationLocalDataSource,
            loginStatusRepo: LoginStatusRepository,
            userInfoRepo: UserInfoRepository,
            messageLocalDataSource: MessageLocalDataSource,
            syncInfoDataSource: SyncInfoDataSource,
            analytics: Analytics, crashReport: CrashReporter,
            coroutineScope: CoroutineScope
        ): ConversationRepositoryImpl =
            ConversationRepositoryImpl(
                networkStatusRepository,
                socketConnectionDataSource,
                conversationRemoteDatasource,
                conversationLocalDatasource,
                loginStatusRepo,
                userInfoRepo,
                messageLocalDataSource,
                syncInfoDataSource,
                analytics, crashReport,
                coroutineScope
            )

        /**
         * Upload entities live in the SafeRoomDatabase. provideMediaUploadRepository pairs this
         * DAO with the API service.
         */
        @JvmStatic
        fun provideMediaUploadEntityDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): MediaUploadEntityDao =
            safeRoomDatabase.mediaUploadEntityDao()

        /**
         * Device info lives in the PlainDatabase, so its table is subject to that database's
         * migration list and its destructive fallback.
         */
        @JvmStatic
        fun provideDeviceInfoDao(module: AppModule, plainDatabase: PlainDatabase): DeviceInfoDao =
            plainDatabase.deviceInfoDao()

        /**
         * Unlike provideRoomDatabase and provideInMemoryDatabase, nothing is cached here. Each
         * call builds a new database object over the same file, so whether one shared instance
         * exists depends on how the caller scopes this binding.
         */
        @JvmStatic
        fun providePlainDatabase(module: AppModule, context: Context): PlainDatabase {
            // Room opens or creates the file named PlainDatabase.1 under the app's database
            // directory. On upgrade, Room chains the registered migrations by their start and end
            // versions, not by list order. If no chain reaches the current schema version,
            // fallbackToDestructiveMigration drops and recreates every table instead of failing
            // the open. Rows behind the PlainDatabase DAOs in this file, such as features, badges,
            // logs and supported countries, are then lost.
            return Room.databaseBuilder(context, PlainDatabase::class.java, "PlainDatabase.1")
                .addMigrations(
                    Migrations.MIGRATION_24, Migrations.MIGRATION_25, Migrations.MIGRATION_26,
                    Migrations.MIGRATION_27, Migrations.MIGRATION_28, Migrations.MIGRATION_29,
                    Migrations.MIGRATION_SYNC_INFO, Migrations.MIGRATION_USER_BADGES,
                    Migrations.MIGRATION_TEAM, Migrations.MIGRATION_SIGNAL_R_LOG,
                    Migrations.MIGRATION_FEATURE
                )
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * Returns a newly constructed CrashlyticsLogger that needs no dependencies.
         */
        @JvmStatic
        fun provideClockHelper(module: AppModule): CrashlyticsLogger {
            return CrashlyticsLogger()
        }

        /**
         * Builds the client used for authenticated API calls. BlockActionListener.buildHttpClient
         * receives the Context and a newly built AuthInterceptor, so each call yields a client
         * with its own interceptor instance.
         */
        @JvmStatic
        fun provideOkHttpClient(
            module: BlockActionListener,
            context: Context,
            loginStatusRepo: LoginStatusRepository,
            celoRegionRepo: CeloRegionRepository,
            deviceSettingsProvider: DeviceSettingsProvider,
            jwtTokenHelper: JwtTokenParser,
            tokenRepository: TokenRepository,
            authInteractor: AuthInteractor,
            crashReport: CrashReporter
        ): OkHttpClient {
            // The interceptor's arguments are not in parameter order: authInteractor goes fourth,
            // before jwtTokenHelper and tokenRepository, with crashReport last. Match the
            // AuthInterceptor constructor, not this function's parameter list, when editing.
            return BlockActionListener.buildHttpClient(
                context, AuthInterceptor(
                    loginStatusRepo,
                    celoRegionRepo,
                    deviceSettingsProvider,
                    authInteractor,
                    jwtTokenHelper,
                    tokenRepository,
                    crashReport
                )
            )
        }

        /**
         * No return type is declared, so callers see ConversationCreator itself. It needs a
         * SendMessageInteractor, which provideMessageSync builds, and the arguments are forwarded
         * in declaration order.
         */
        @JvmStatic
        fun provideConversationStore(
            module: AppModule,
            context: Context,
            conversationRepository: ConversationRepository,
            contactRepository: ContactRepository,
            workspaceRepo: WorkspaceRepository,
            sendMessageInteractor: SendMessageInteractor,
            userInfoRepo: UserInfoRepository,
            conversationChangeRepo: ConversationChangeRepository
        ) = ConversationCreator(
            context,
            conversationRepository,
            contactRepository,
            workspaceRepo,
            sendMessageInteractor,
            userInfoRepo,
            conversationChangeRepo
        )

        /**
         * Privacy control rows live in the SafeRoomDatabase. provideUserInfoSync combines this DAO
         * with the API service.
         */
        @JvmStatic
        fun providePrivacyControlsDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): PrivacyControlsDao =
            safeRoomDatabase.privacyControlsDao()

        /**
         * Builds the CryptoUtilImpl from the Context and the crash reporter. provideRoomDatabase
         * and provideCryptoModule both take a CryptoUtil, so this object is part of how the
         * SafeRoomDatabase and the fingerprint auth are built.
         */
        @JvmStatic
        fun provideCryptoUtil(
            module: AppModule,
            context: Context,
            crashReport: CrashReporter
        ): CryptoUtilImpl = CryptoUtilImpl(context, crashReport)

        /**
         * Returns a PrivacyControlsRepository built from the privacy DAO, the API service and the
         * Context, in that order.
         */
        @JvmStatic
        fun provideUserInfoSync(
            module: AppModule,
            dao: PrivacyControlsDao,
            restAdapter: CeloApiService,
            context: Context
        ): PrivacyControlsRepository =
            PrivacyControlsRepository(dao, restAdapter, context)

        /**
         * Each call makes a new scope with its own SupervisorJob. A failing child coroutine
         * therefore does not cancel its siblings or the scope itself. The scope is never cancelled
         * here, so work launched in it lives as long as its holders do.
         */
        @JvmStatic
        fun provideDefaultScope(module: AppModule, dispatcher: CoroutineDispatcher): CoroutineScope =
            CoroutineScope(SupervisorJob() + dispatcher)

        /**
         * Builds a PresenceTracker from the user-status, login, app-lifecycle and network
         * repositories plus the scope. The return type is inferred from the constructor.
         */
        @JvmStatic
        fun provideUserStatusRepository(
            module: AppModule,
            userStatusRepo: UserStatusRepository,
            loginStatusRepository: LoginStatusRepository,
            appLifecycleStatusRepository: AppLifecycleStatusRepository,
            networkStatusRepository: NetworkStatusRepository,
            coroutineScope: CoroutineScope
        ) = PresenceTracker(
            userStatusRepo, loginStatusRepository, appLifecycleStatusRepository, networkStatusRepository, coroutineScope
        )

        /**
         * Dispatchers.Default is sized for CPU-bound work. This function and provideIoDispatcher
         * share the return type CoroutineDispatcher, so the signature alone does not tell which
         * dispatcher a consumer receives.
         */
        @JvmStatic
        fun provideDefaultDispatcher(module: AppModule): CoroutineDispatcher = Dispatchers.Default

        /**
         * Builds the main REST service. It takes Gson before the module argument, unlike most
         * factories here.
         */
        @JvmStatic
        fun provideRetrofitApi(gson: Gson, module: BlockActionListener, okHttpClient: OkHttpClient): CeloApiService {
            // The configuration is read from AppEnvironment.httpConfig when this runs, so the
            // environment must be set up before the service is first created.
            val httpConfig: HttpConfig = AppEnvironment.httpConfig
            // Retrofit rejects a base URL whose path does not end in a slash, so apiUrl must end
            // with one. GsonConverterFactory uses the passed Gson for request and response bodies,
            // and create returns a proxy that implements CeloApiService.
            return Retrofit.Builder()
                .baseUrl(httpConfig.apiUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(CeloApiService::class.java)
        }

        /**
         * Builds the DeviceSettingsProviderImpl from the Context. Many factories below take the
         * DeviceSettingsProvider interface.
         */
        @JvmStatic
        fun provideDeviceSettingsProvider(module: AppModule, context: Context): DeviceSettingsProviderImpl =
            DeviceSettingsProviderImpl(context)

        /**
         * Returns the single shared [SafeRoomDatabase], creating it on first use.
         */
        @JvmStatic
        fun provideRoomDatabase(
            module: AppModule,
            context: Context,
            cryptoUtil: CryptoUtil
        ): SafeRoomDatabase = synchronized(AppModule.safeRoomDatabaseLock) {
            // Check and creation happen inside the same lock, so threads that race on the first
            // call still build only one database. Example: the first call finds the field null,
            // builds the database with its context and cryptoUtil, and stores it. A second call
            // returns that stored object, and its own arguments are never used.
            AppModule.safeRoomDatabase
                ?: AppModule.buildSafeRoomDatabase(context, cryptoUtil)
                    .also { AppModule.safeRoomDatabase = it }
        }

        /**
         * Device specs live in the SafeRoomDatabase. provideDeviceSpecsRepository wraps this DAO,
         * and provideLocalStorageSync also takes it directly.
         */
        @JvmStatic
        fun provideDeviceSpecsDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): DeviceSpecsDao =
            safeRoomDatabase.deviceSpecsDao()

        /**
         * Pairs the upload-entity DAO with the API service. The result is returned under its
         * concrete class name, MediaUploadRepository.
         */
        @JvmStatic
        fun provideMediaUploadRepository(
            module: AppModule,
            mediaUploadEntityDao: MediaUploadEntityDao,
            restAdapter: CeloApiService
        ): MediaUploadRepository = MediaUploadRepository(mediaUploadEntityDao, restAdapter)

        /**
         * The return type is inferred as DeviceSpecsRepositoryImpl. Several factories below take
         * the DeviceSpecsRepository interface, including the login, auth and storage ones.
         */
        @JvmStatic
        fun provideDeviceSpecsRepository(module: AppModule, deviceSpecsDao: DeviceSpecsDao) =
            DeviceSpecsRepositoryImpl(
                deviceSpecsDao
            )

        /**
         * Builds the SecurityHub from thirteen collaborators, passed in their declared order. It
         * receives both an I/O dispatcher and a separate scope, and needs a
         * LocalStorageInteractor, which in turn needs a LocalStoragePurger.
         */
        @JvmStatic
        fun provideLocalStorageSync(
            module: AppModule,
            context: Context,
            deviceSettingsProvider: DeviceSettingsProvider,
            celoNotificationManager: CeloNotificationManager,
            localStorageInteractor: LocalStorageInteractor,
            tokenManager: TokenManager,
            deviceSpecsDao: DeviceSpecsDao,
            localStoragePurger: LocalStoragePurger,
            timeoutManager: TimeoutManager,
            encryptedCacheDataSourceFactory: EncryptedCacheDataSourceFactory,
            navigator: Navigator,
            ioDispatcher: CoroutineDispatcher,
            coroutineScope: CoroutineScope,
            workManagerGateway: WorkManagerGateway
        ): SecurityHub =
            SecurityHub(
                context,
                deviceSettingsProvider,
                celoNotificationManager,
                localStorageInteractor,
                tokenManager,
                deviceSpecsDao,
                localStoragePurger,
                timeoutManager,
                encryptedCacheDataSourceFactory,
                navigator,
                ioDispatcher,
                coroutineScope,
                workManagerGateway
            )

        /**
         * Contact rows live in the SafeRoomDatabase. provideContactRepository takes this DAO
         * alongside the local and remote contact sources.
         */
        @JvmStatic
        fun provideContactDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): ContactDao =
            safeRoomDatabase.contactDao()

        /**
         * Builds the SendMessageInteractorImpl from the message, user-info, conversation,
         * conversation-change, media and network repositories, the media library interactor, the
         * scope and crash reporting. All are forwarded in their declared order.
         */
        @JvmStatic
        fun provideMessageSync(
            module: AppModule,
            messageRepository: MessageRepository,
            userInfoRepo: UserInfoRepository,
            conversationRepository: ConversationRepository,
            conversationChangeRepo: ConversationChangeRepository,
            mediaRepository: MediaRepository,
            networkStatusRepository: NetworkStatusRepository,
            mediaLibraryInteractor: MediaLibraryInteractor,
            coroutineScope: CoroutineScope,
            crashReport: CrashReporter
        ): SendMessageInteractorImpl =
            SendMessageInteractorImpl(
                messageRepository,
                userInfoRepo,
                conversationRepository,
                conversationChangeRepo,
                mediaRepository,
                networkStatusRepository,
                mediaLibraryInteractor,
                coroutineScope,
                crashReport
            )

        /**
         * Wraps the FcmRepository in a new FcmHandler on each call.
         */
        @JvmStatic
        fun provideFcmHandler(module: AppModule, fcmRepository: FcmRepository): FcmHandler =
            FcmHandler(fcmRepository)

        /**
         * Builds a RingtoneHelper that needs no dependencies.
         */
        @JvmStatic
        fun provideRingtoneHelper(module: AppModule): RingtoneHelper =
            RingtoneHelper()

        /**
         * Returns a FirebaseTokenProvider built only on the WorkManagerGateway.
         */
        @JvmStatic
        fun workManagerCompatProvider(
            module: AppModule,
            workManagerGateway: WorkManagerGateway
        ): FirebaseTokenProvider = FirebaseTokenProvider(workManagerGateway)

        /**
         * The return type is inferred as SupportedCountryLoader. It takes the API service, timeout
         * manager, config provider and supported-country repository in that order.
         */
        @JvmStatic
        fun provideSupportedCountryLoader(
            module: AppModule,
            restAdapter: CeloApiService,
            timeoutManager: TimeoutManager,
            configProvider: ConfigProvider,
            supportedCountryRepo: SupportedCountryRepository
        ) = SupportedCountryLoader(restAdapter, timeoutManager, configProvider, supportedCountryRepo)

        /**
         * Feature flags live in the PlainDatabase. provideFeatureRepository and
         * provideTokenRepository both take a FeatureDao.
         */
        @JvmStatic
        fun provideFeatureDao(module: AppModule, plainDatabase: PlainDatabase): FeatureDao =
            plainDatabase.featureDao()

        /**
         * The name packageName + "_preferences" with MODE_PRIVATE matches the file that the
         * default shared preferences use. For a package com.example.app, this opens
         * com.example.app_preferences, so values written through either route land in one file.
         */
        @JvmStatic
        fun providePreferences(module: AppModule, context: Context): SharedPreferences =
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

        /**
         * The return type is inferred as PreviewNotificationUseCase, built from the token and
         * feature repositories.
         */
        @JvmStatic
        fun providePreviewNotificationUseCase(
            module: AppModule,
            tokenRepository: TokenRepository,
            featureRepository: FeatureRepository
        ) = PreviewNotificationUseCase(tokenRepository, featureRepository)

        /**
         * SignalR log rows live in the PlainDatabase, so they are covered by its migration list
         * and are lost if destructive fallback runs.
         */
        @JvmStatic
        fun provideSignalRLogDao(module: AppModule, plainDatabase: PlainDatabase): SignalRLogDao =
            plainDatabase.signalRLogDao()

        /**
         * Wraps the FeatureDao in a FeatureRepositoryImpl.
         */
        @JvmStatic
        fun provideFeatureRepository(
            module: AppModule,
            featureDao: FeatureDao
        ): FeatureRepositoryImpl =
            FeatureRepositoryImpl(
                featureDao
            )

        /**
         * Builds the SignalRLogManager from the log DAO, the token parser and the network and
         * lifecycle repositories. provideSignalRConnectionManager takes this manager as an
         * argument.
         */
        @JvmStatic
        fun provideSignalRLogManager(
            module: BlockActionListener,
            dao: SignalRLogDao,
            jwtTokenHelper: JwtTokenParser,
            networkStatusRepository: NetworkStatusRepository,
            appLifecycleStatusRepository: AppLifecycleStatusRepository
        ): SignalRLogManager =
            SignalRLogManager(dao, jwtTokenHelper, networkStatusRepository, appLifecycleStatusRepository)

        /**
         * Returns whatever JsonConfig.gson holds rather than configuring Gson here. JSON settings
         * for both Retrofit services and the token parser are therefore defined there.
         */
        @JvmStatic
        fun provideGson(module: AppModule): Gson = JsonConfig.gson

        /**
         * Wraps the socket connection data source in a SignalRRepositoryImpl.
         * provideNotificationLogManager and provideSignalRConnectionManager take the
         * SignalRRepository interface.
         */
        @JvmStatic
        fun provideSignalRRepository(
            module: AppModule,
            socketConnectionDataSource: SocketConnectionDataSource
        ): SignalRRepositoryImpl = SignalRRepositoryImpl(socketConnectionDataSource)

        /**
         * Dispatchers.IO is meant for blocking I/O. It shares its return type with
         * provideDefaultDispatcher.
         */
        @JvmStatic
        fun provideIoDispatcher(module: AppModule): CoroutineDispatcher = Dispatchers.IO

        /**
         * Passes AppEnvironment.httpConfig as read at call time, together with the login and
         * region repositories, to a new SignalRConnectionFactory.
         */
        @JvmStatic
        fun provideLoginStatusSync(
            module: AppModule,
            loginStatusRepo: LoginStatusRepository,
            dataRegionRepo: CeloRegionRepository
        ): SignalRConnectionFactory =
            SignalRConnectionFactory(
                AppEnvironment.httpConfig,
                loginStatusRepo,
                dataRegionRepo
            )

        /**
         * The return type is inferred as MediaUrlBuilder, which is built with no arguments.
         */
        @JvmStatic
        fun provideEventBus(module: AppModule) = MediaUrlBuilder()

        /**
         * Builds the SoundPoolManager from the Context. provideCeloRingtoneManager takes it.
         */
        @JvmStatic
        fun provideSoundPoolManager(module: AppModule, context: Context): SoundPoolManager =
            SoundPoolManager(context)

        /**
         * In-app review info lives in the SafeRoomDatabase.
         */
        @JvmStatic
        fun provideInAppReviewInfoDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): InAppReviewInfoDao =
            safeRoomDatabase.inAppReviewInfoDao()

        /**
         * Supported countries live in the PlainDatabase. provideSupportedCountryRepository pairs
         * this DAO with the API service.
         */
        @JvmStatic
        fun provideSupportedCountryDao(module: AppModule, plainDatabase: PlainDatabase): SupportedCountryDao =
            plainDatabase.supportedCountryDao()

        /**
         * The return type is inferred as InAppReviewHelper. It is built from the user-info,
         * network and in-app review repositories and the crash reporter.
         */
        @JvmStatic
        fun provideInAppReviewRepository(
            module: AppModule,
            userInfoRepo: UserInfoRepository,
            networkStatusRepository: NetworkStatusRepository,
            inAppReviewRepo: InAppReviewRepository,
            crashReport: CrashReporter
        ) =
            InAppReviewHelper(
                userInfoRepo,
                networkStatusRepository,
                inAppReviewRepo,
                crashReport
            )

        /**
         * Combines the API service and the supported-country DAO, in that order, into the concrete
         * repository.
         */
        @JvmStatic
        fun provideSupportedCountryRepository(
            module: AppModule,
            restAdapter: CeloApiService,
            supportedCountryDao: SupportedCountryDao
        ): SupportedCountryRepositoryImpl = SupportedCountryRepositoryImpl(restAdapter, supportedCountryDao)

        /**
         * Joins the local and remote in-app review sources. provideLocalStoragePurger takes the
         * resulting InAppReviewRepository interface.
         */
        @JvmStatic
        fun provideInAppReviewInfoRepository(
            module: AppModule,
            localDatasource: InAppReviewLocalSource,
            remoteDatasource: InAppReviewRemoteSource
        ): InAppReviewRepositoryImpl = InAppReviewRepositoryImpl(localDatasource, remoteDatasource)

        /**
         * Sync info lives in the SafeRoomDatabase. provideContactRepository and
         * provideLocalStoragePurger both take a SyncInfoDao.
         */
        @JvmStatic
        fun provideSyncInfoDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): SyncInfoDao =
            safeRoomDatabase.syncInfoDao()

        /**
         * Builds a new PushNotificationStore from the Context and the crash reporter.
         */
        @JvmStatic
        fun provideNotificationStore(
            module: AppModule,
            context: Context,
            crashReport: CrashReporter
        ): PushNotificationStore =
            PushNotificationStore(
                context, crashReport
            )

        /**
         * Builds CallStatusSync from the user-info, call and message-status-sync repositories and
         * the scope, in declared order.
         */
        @JvmStatic
        fun provideCallRepository(
            module: AppModule,
            userInfoRepo: UserInfoRepository,
            callRepository: CallRepository,
            messageStatusSyncRepository: MessageStatusSyncRepository,
            coroutineScope: CoroutineScope
        ): CallStatusSync =
            CallStatusSync(
                userInfoRepo,
                callRepository,
                messageStatusSyncRepository,
                coroutineScope
            )

        /**
         * Combines local and remote activity feed sources with the socket connection and scope.
         * provideMessageSyncManager takes the ActivityFeedRepository interface.
         */
        @JvmStatic
        fun provideActivityFeedRepository(
            module: AppModule,
            localDatasource: ActivityFeedLocalDataSource,
            remoteDatasource: ActivityFeedRemoteDataSource,
            socketConnectionDataSource: SocketConnectionDataSource,
            coroutineScope: CoroutineScope
        ): ActivityFeedRepositoryImpl {
            return ActivityFeedRepositoryImpl(
                localDatasource,
                remoteDatasource,
                socketConnectionDataSource,
                coroutineScope
            )
        }

        /**
         * Returns the single shared [InMemoryDatabase], creating it on first use.
         */
        @JvmStatic
        fun provideInMemoryDatabase(module: AppModule, context: Context): InMemoryDatabase =
            synchronized(AppModule.inMemoryDatabaseLock) {
                // Each Room in-memory database object holds its own separate store. Caching it
                // under the lock lets the integration and media library DAOs see the same data.
                // That data lives only in process memory and is gone when the process ends.
                // fallbackToDestructiveMigration lets the database be rebuilt rather than fail
                // when its schema changes.
                AppModule.in_memory_database ?: Room.inMemoryDatabaseBuilder(context, InMemoryDatabase::class.java)
                    .fallbackToDestructiveMigration()
                    .build().also { AppModule.in_memory_database = it }
            }

        /**
         * Builds the TeamRepositoryImpl from the API service, the team and conversation DAOs, the
         * user-info repository, the socket source and the scope.
         */
        @JvmStatic
        fun provideTeamRepository(
            module: AppModule,
            restAdapter: CeloApiService,
            teamDao: TeamDao,
            conversationDao: ConversationDao,
            userInfoRepo: UserInfoRepository,
            socketConnectionDataSource: SocketConnectionDataSource,
            coroutineScope: CoroutineScope
        ): TeamRepositoryImpl =
            TeamRepositoryImpl(
                restAdapter,
                teamDao,
                conversationDao,
                userInfoRepo,
                socketConnectionDataSource,
                coroutineScope
            )

        /**
         * The return type is inferred as AnalyticsTracker, built from the Context.
         */
        @JvmStatic
        fun provideAnalyticsHelper(module: AppModule, context: Context) =
            AnalyticsTracker(context)

        /**
         * Integration rows come from the in-memory database, so they do not survive a process
         * restart. provideMediaExportUseCase takes this DAO.
         */
        @JvmStatic
        fun provideIntegrationDao(module: AppModule, inMemoryDatabase: InMemoryDatabase): IntegrationDao =
            inMemoryDatabase.integrationDao()

        /**
         * Builds a new MediaComponents from the Context on each call.
         */
        @JvmStatic
        fun provideMediaTools(module: AppModule, context: Context): MediaComponents {
            return MediaComponents(context)
        }

        /**
         * Wraps the app lifecycle data source. SignalR logging, presence tracking and connection
         * management all take the AppLifecycleStatusRepository interface.
         */
        @JvmStatic
        fun provideAppLifecycleStatusRepository(
            module: AppModule,
            dataSource: AppLifecycleDataSource
        ): AppLifecycleStatusRepositoryImpl = AppLifecycleStatusRepositoryImpl(dataSource)

        /**
         * Media library rows come from the in-memory database and are cleared with the process.
         */
        @JvmStatic
        fun provideMediaLibraryDao(module: AppModule, inMemoryDatabase: InMemoryDatabase): MediaLibraryDao =
            inMemoryDatabase.mediaLibraryDao()

        /**
         * Token rows live in the SafeRoomDatabase.
         */
        @JvmStatic
        fun provideTokenDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): TokenDao =
            safeRoomDatabase.tokenDao()

        /**
         * App version warnings live in the PlainDatabase.
         */
        @JvmStatic
        fun provideAppVersionWarningDao(module: AppModule, plainDatabase: PlainDatabase): AppVersionWarningDao =
            plainDatabase.appVersionWarningDao()

        /**
         * The JWT parser is built on the injected Gson. It is then passed to the OkHttp
         * interceptor, the region repository, the token repository and refresher, and SignalR
         * components.
         */
        @JvmStatic
        fun provideJwtTokenHolder(module: AppModule, gson: Gson): JwtTokenParser =
            JwtTokenParser(gson)

        /**
         * As provided in this file, TokenDao comes from the SafeRoomDatabase and FeatureDao from
         * the PlainDatabase, so one repository reads from two databases. The parser is passed
         * last.
         */
        @JvmStatic
        fun provideTokenRepository(
            module: AppModule,
            tokenDao: TokenDao,
            featureDao: FeatureDao,
            jwtTokenHelper: JwtTokenParser
        ): TokenRepositoryImpl =
            TokenRepositoryImpl(
                tokenDao, featureDao, jwtTokenHelper
            )

        /**
         * Wraps the version warning DAO. provideAuthInteractor and provideNotificationsInteractor
         * take the AppVersionWarningRepository interface.
         */
        @JvmStatic
        fun provideAppVersionWarningRepository(
            module: AppModule,
            dao: AppVersionWarningDao
        ): AppVersionWarningRepositoryImpl = AppVersionWarningRepositoryImpl(dao)

        /**
         * The constructor order differs sharply from the parameter order. For example,
         * updateMediaDetailsInteractor and contactRepository are declared late but passed second
         * and third, and timeoutManager moves to tenth. Many arguments are repository interfaces,
         * so follow the constructor when reordering or adding one.
         */
        @JvmStatic
        fun provideLocalAuthenticationManager(
            module: AppModule,
            context: Context,
            timeoutManager: TimeoutManager,
            deviceSettingsProvider: DeviceSettingsProvider,
            userInfoRepo: UserInfoRepository,
            loginStatusRepo: LoginStatusRepository,
            deviceSpecsRepo: DeviceSpecsRepository,
            tutorialManager: TutorialManager,
            clientSession: ClientSession,
            crashReport: CrashReporter,
            privacyRepository: PrivacyRepository,
            updateMediaDetailsInteractor: UpdateMediaDetailsInteractor,
            contactRepository: ContactRepository,
            userBadgesRepository: UserBadgesRepository,
            analytics: Analytics
        ): LocalAuthenticationManager =
            LocalAuthenticationManager(
                context,
                updateMediaDetailsInteractor,
                contactRepository,
                loginStatusRepo,
                privacyRepository,
                userBadgesRepository,
                userInfoRepo,
                deviceSpecsRepo,
                clientSession,
                timeoutManager,
                analytics,
                deviceSettingsProvider,
                tutorialManager,
                crashReport
            )

        /**
         * Builds the TutorialManagerImpl from the Context and the MigrationHelper.
         * provideMigrationHelper builds that helper from the device settings provider.
         */
        @JvmStatic
        fun provideTutorialManager(
            module: AppModule,
            context: Context,
            migrationHelper: MigrationHelper
        ): TutorialManagerImpl = TutorialManagerImpl(context, migrationHelper)

        /**
         * Builds the auth service the same way as provideRetrofitApi, but against a different base
         * URL. The OkHttpClient comes in as a plain argument, and two OkHttpClient factories exist
         * here, so the client this service gets depends on the caller's binding.
         */
        @JvmStatic
        fun provideAuthApi(gson: Gson, module: BlockActionListener, okHttpClient: OkHttpClient): AuthApi {
            // The configuration is read from AppEnvironment.httpConfig at call time, just as for
            // the main API.
            val httpConfig: HttpConfig = AppEnvironment.httpConfig
            // authUrl is used in place of apiUrl, and it likewise needs a trailing slash for
            // Retrofit to accept it.
            return Retrofit.Builder()
                .baseUrl(httpConfig.authUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(AuthApi::class.java)
        }

        /**
         * Builds the LocalStorageInteractorImpl with every argument passed in declared order,
         * including the default scope, the I/O dispatcher and mainDispatcher last. It needs a
         * LocalStoragePurger, so the purger must be built before this.
         */
        @JvmStatic
        fun provideLocalStorageInteractor(
            module: AppModule,
            context: Context,
            loginStatusRepository: LoginStatusRepository,
            secureLibraryRepo: SecureLibraryRepository,
            settingsRepository: SettingsRepository,
            deviceSpecsRepo: DeviceSpecsRepository,
            userInfoRepo: UserInfoRepository,
            localStoragePurger: LocalStoragePurger,
            workManagerGateway: WorkManagerGateway,
            defaultCoroutineScope: CoroutineScope,
            ioDispatcher: CoroutineDispatcher,
            mainDispatcher: Mb.z_2
        ): LocalStorageInteractorImpl =
            LocalStorageInteractorImpl(
                context,
                loginStatusRepository,
                secureLibraryRepo,
                settingsRepository,
                deviceSpecsRepo,
                userInfoRepo,
                localStoragePurger,
                workManagerGateway,
                defaultCoroutineScope,
                ioDispatcher,
                mainDispatcher
            )

        /**
         * Builds the WorkerNotificationFactory from the Context and the notification manager.
         */
        @JvmStatic
        fun provideWorkerNotificationFactory(
            module: AppModule,
            context: Context,
            celoNotificationManager: CeloNotificationManager
        ): WorkerNotificationFactory = WorkerNotificationFactory(context, celoNotificationManager)

        /**
         * Builds the AuthInteractorImpl from the auth, login, device-settings, device-specs,
         * version-warning and region collaborators. provideOkHttpClient takes an AuthInteractor to
         * build its interceptor.
         */
        @JvmStatic
        fun provideAuthInteractor(
            module: AppModule,
            authRepository: AuthRepository,
            loginStatusRepository: LoginStatusRepository,
            deviceSettingsProvider: DeviceSettingsProvider,
            deviceSpecsRepo: DeviceSpecsRepository,
            appVersionWarningRepository: AppVersionWarningRepository,
            celoRegionInteractor: CeloRegionInteractor
        ): AuthInteractorImpl =
            AuthInteractorImpl(
                authRepository,
                loginStatusRepository,
                deviceSettingsProvider,
                deviceSpecsRepo,
                appVersionWarningRepository,
                celoRegionInteractor
            )

        /**
         * Takes all three databases along with many repositories and DAOs. The constructor order
         * differs from the declared order: ioDispatcher is passed first, then the review, media
         * library, contact, message and user-info collaborators. The databases follow in the order
         * in-memory, plain, safe. provideLocalStorageInteractor and provideLocalStorageSync both
         * take the resulting LocalStoragePurger.
         */
        @JvmStatic
        fun provideLocalStoragePurger(
            module: AppModule,
            crashReport: CrashReporter,
            userInfoRepo: UserInfoRepository,
            timeoutManager: TimeoutManager,
            contactRepository: ContactRepository,
            safeRoomDatabase: SafeRoomDatabase,
            plainDatabase: PlainDatabase,
            inMemoryDatabase: InMemoryDatabase,
            deviceSettingsProvider: DeviceSettingsProvider,
            celoRingtoneManager: CeloRingtoneManager,
            messageRepository: MessageRepository,
            inAppReviewInfoRepository: InAppReviewRepository,
            mediaLibraryInteractor: MediaLibraryInteractor,
            conversationDao: ConversationDao,
            syncInfoDao: SyncInfoDao,
            deviceSpecsRepo: DeviceSpecsRepository,
            ioDispatcher: CoroutineDispatcher
        ): LocalStoragePurgerImpl =
            LocalStoragePurgerImpl(
                ioDispatcher,
                inAppReviewInfoRepository,
                mediaLibraryInteractor,
                contactRepository,
                messageRepository,
                userInfoRepo,
                inMemoryDatabase,
                plainDatabase,
                safeRoomDatabase,
                conversationDao,
                syncInfoDao,
                deviceSpecsRepo,
                timeoutManager,
                deviceSettingsProvider,
                celoRingtoneManager,
                crashReport
            )

        /**
         * The return type is inferred as MediaExportUseCase. It is built from the media
         * repository, the network repository and the in-memory IntegrationDao.
         */
        @JvmStatic
        fun provideMediaExportUseCase(
            module: AppModule,
            repository: MediaRepository,
            networkStatusRepository: NetworkStatusRepository,
            integrationDao: IntegrationDao
        ) = MediaExportUseCase(repository, networkStatusRepository, integrationDao)

        /**
         * Builds a second OkHttpClient through the same BlockActionListener.buildHttpClient, but
         * with a BasicHeaderInterceptor built from the device settings and region repository
         * instead of the AuthInterceptor.
         */
        @JvmStatic
        fun provideImageClient(
            module: BlockActionListener,
            context: Context,
            deviceSettingsProvider: DeviceSettingsProvider,
            celoRegionRepo: CeloRegionRepository
        ): OkHttpClient =
            BlockActionListener.buildHttpClient(context, BasicHeaderInterceptor(deviceSettingsProvider, celoRegionRepo))

        /**
         * Builds the LoginStatusRepositoryImpl from device specs, region, token and analytics.
         * Many factories here take LoginStatusRepository, including the OkHttp and SignalR
         * factories.
         */
        @JvmStatic
        fun provideLoginStatusRepository(
            module: AppModule,
            deviceSpecsRepo: DeviceSpecsRepository,
            celoRegionRepo: CeloRegionRepository,
            tokenRepository: TokenRepository,
            analytics: Analytics
        ): LoginStatusRepositoryImpl =
            LoginStatusRepositoryImpl(deviceSpecsRepo, celoRegionRepo, tokenRepository, analytics)

        /**
         * Builds the NotificationSenderFactory from the Context and the notification manager.
         */
        @JvmStatic
        fun provideNotificationSenderFactory(
            module: AppModule,
            context: Context,
            celoNotificationManager: CeloNotificationManager
        ): NotificationSenderFactory = NotificationSenderFactory(context, celoNotificationManager)

        /**
         * Wraps the auth remote data source. provideAuthInteractor takes the AuthRepository
         * interface.
         */
        @JvmStatic
        fun provideAuthRepository(
            module: AppModule,
            dataSource: AuthRemoteDataSource
        ): AuthRepositoryImpl = AuthRepositoryImpl(dataSource)

        /**
         * Builds a new FileStorage on each call.
         */
        @JvmStatic
        fun provideFileStorage(
            module: AppModule,
            context: Context
        ): FileStorage = FileStorage()

        /**
         * User badges live in the PlainDatabase.
         */
        @JvmStatic
        fun provideUserBadgesDao(module: AppModule, plainDatabase: PlainDatabase): UserBadgesDao =
            plainDatabase.userBadgesDao()

        /**
         * Builds FingerprintAuth from the Context and the CryptoUtil, the same type
         * provideRoomDatabase takes.
         */
        @JvmStatic
        fun provideCryptoModule(
            module: AppModule,
            context: Context,
            cryptoUtil: CryptoUtil
        ): FingerprintAuth =
            FingerprintAuth(context, cryptoUtil)

        /**
         * Message rows live in the SafeRoomDatabase.
         */
        @JvmStatic
        fun provideMessageDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): MessageDao =
            safeRoomDatabase.messageDao()

        /**
         * Joins the local and remote badge sources into the concrete repository.
         * provideLocalAuthenticationManager takes the UserBadgesRepository interface.
         */
        @JvmStatic
        fun provideUserBadgesRepository(
            module: AppModule,
            localDataSource: UserBadgesLocalDataSource,
            remoteDataSource: UserBadgesRemoteDataSource
        ): UserBadgesRepositoryImpl = UserBadgesRepositoryImpl(localDataSource, remoteDataSource)

        /**
         * Wraps the CallRepository interface in a VideoCallRepository.
         */
        @JvmStatic
        fun provideVideoCallRepository(
            module: AppModule,
            callRepository: CallRepository
        ): VideoCallRepository =
            VideoCallRepository(callRepository)

        /**
         * Message drafts live in the SafeRoomDatabase.
         */
        @JvmStatic
        fun provideMessageDraftDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): MessageDraftDao =
            safeRoomDatabase.messageDraftDao()

        /**
         * User info rows live in the SafeRoomDatabase. provideUserInfoRepository and
         * provideWorkspaceRepository both take a UserInfoDao.
         */
        @JvmStatic
        fun provideUserInfoDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): UserInfoDao =
            safeRoomDatabase.userInfoDao()

        /**
         * Three argument types appear twice each: I7.d_2, L5.m_2 and AppHelpers. The compiler
         * cannot catch swaps among them, so the positional order passed to CallRepositoryImpl has
         * to be kept as written, with defaultScope last.
         */
        @JvmStatic
        fun provideCallRepositoryImpl(
            module: AppModule,
            remoteDatasource: CallRemoteDataSource,
            localDataSource: CallLocalDataSource,
            signalRDataSource: SocketConnectionDataSource,
            eventSource: I7.d_2,
            stateSource: L5.m_2,
            otherEventSource: I7.d_2,
            otherStateSource: L5.m_2,
            appHelpers: AppHelpers,
            otherAppHelpers: AppHelpers,
            defaultScope: CoroutineScope
        ): CallRepositoryImpl = CallRepositoryImpl(
            remoteDatasource,
            localDataSource,
            signalRDataSource,
            eventSource,
            stateSource,
            otherEventSource,
            otherStateSource,
            appHelpers,
            otherAppHelpers,
            defaultScope
        )

        /**
         * Builds the MessageRepositoryImpl from the local and remote message sources, the local
         * conversation and activity feed sources, the socket source, the remote key DAO, the local
         * user-info source, crash reporting and AppHelpers, in declared order.
         */
        @JvmStatic
        fun provideUploadStore(
            module: AppModule,
            localDataSource: MessageLocalDataSource,
            remoteDataSource: MessageRemoteDataSource,
            coverLocalDatasource: ConversationLocalDataSource,
            activityFeedLocalDataSource: ActivityFeedLocalDataSource,
            socketConnectionDataSource: SocketConnectionDataSource,
            messageListRemoteKeyDao: MessageListRemoteKeyDao,
            userInfoLocalDataSource: UserInfoLocalDataSource,
            crashReport: CrashReporter,
            appHelpers: AppHelpers
        ): MessageRepositoryImpl = MessageRepositoryImpl(
            localDataSource,
            remoteDataSource,
            coverLocalDatasource,
            activityFeedLocalDataSource,
            socketConnectionDataSource,
            messageListRemoteKeyDao,
            userInfoLocalDataSource,
            crashReport,
            appHelpers
        )

        /**
         * Builds the UserInfoRepositoryImpl from two DAOs, the API service, the socket source, the
         * contact and login repositories, the parser, the Context, Gson and the scope, in declared
         * order.
         */
        @JvmStatic
        fun provideUserInfoRepository(
            module: AppModule,
            userInfoDao: UserInfoDao,
            conversationDao: ConversationDao,
            restAdapter: CeloApiService,
            socketConnectionDataSource: SocketConnectionDataSource,
            contactRepository: ContactRepository,
            loginStatusRepo: LoginStatusRepository,
            jwtTokenHelper: JwtTokenParser,
            context: Context,
            gson: Gson,
            coroutineScope: CoroutineScope
        ): UserInfoRepositoryImpl =
            UserInfoRepositoryImpl(
                userInfoDao,
                conversationDao,
                restAdapter,
                socketConnectionDataSource,
                contactRepository,
                loginStatusRepo,
                jwtTokenHelper,
                context,
                gson,
                coroutineScope
            )

        /**
         * Builds the CeloNotificationManager over the system NotificationManager, the Context,
         * device settings and the ringtone manager. Several notification and storage factories
         * here take it.
         */
        @JvmStatic
        fun provideNotificationRouter(
            module: AppModule,
            notificationManager: NotificationManager,
            context: Context,
            deviceSettingsProvider: DeviceSettingsProvider,
            celoRingtoneManager: CeloRingtoneManager
        ): CeloNotificationManager {
            return CeloNotificationManager(
                notificationManager,
                context,
                deviceSettingsProvider,
                celoRingtoneManager
            )
        }

        /**
         * Twenty collaborators are reordered on the way to the constructor: defaultScope and
         * callInteractor move up to third and fourth, and crashReport stays last. Several are
         * repositories or interactors with distinct types, so a misplaced argument fails to
         * compile. Still, follow the PushNotificationHandler constructor, not this parameter list,
         * when changing it.
         */
        @JvmStatic
        fun providePushNotificationHandler(
            module: AppModule,
            notificationManager: NotificationManager,
            context: Context,
            celoNotificationManager: CeloNotificationManager,
            notificationsInteractor: NotificationsInteractor,
            notificationLogManager: NotificationLogManager,
            deviceSettingsProvider: DeviceSettingsProvider,
            featureInteractor: FeatureInteractor,
            imageUrlResolver: ImageUrlResolver,
            celoRingtoneManager: CeloRingtoneManager,
            messageRepository: MessageRepository,
            restAdapter: CeloApiService,
            conversationRepository: ConversationRepository,
            networkStatusRepo: NetworkStatusRepository,
            messageStyleBuilder: MessageStyleBuilder,
            notificationInteractor: NotificationInteractor,
            analytics: Analytics,
            crashReport: CrashReporter,
            defaultScope: CoroutineScope,
            serviceLauncher: ServiceLauncher,
            callInteractor: CallInteractor
        ): PushNotificationHandler =
            PushNotificationHandler(
                notificationManager,
                context,
                defaultScope,
                callInteractor,
                featureInteractor,
                notificationsInteractor,
                restAdapter,
                conversationRepository,
                messageRepository,
                networkStatusRepo,
                notificationLogManager,
                serviceLauncher,
                analytics,
                imageUrlResolver,
                deviceSettingsProvider,
                celoNotificationManager,
                celoRingtoneManager,
                messageStyleBuilder,
                notificationInteractor,
                crashReport
            )

        /**
         * User limits live in the SafeRoomDatabase.
         */
        @JvmStatic
        fun provideUserLimitsDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): UserLimitsDao =
            safeRoomDatabase.userLimitsDao()

        /**
         * Builds the TokenRefresher from the token and region repositories and the JWT parser.
         */
        @JvmStatic
        fun provideTokenStore(
            module: AppModule,
            tokenRepository: TokenRepository,
            celoRegionRepo: CeloRegionRepository,
            jwtTokenHelper: JwtTokenParser
        ): TokenRefresher =
            TokenRefresher(tokenRepository, celoRegionRepo, jwtTokenHelper)

        /**
         * Builds the MessageListRepository from the local and remote message sources, the local
         * user-info source and the scope.
         */
        @JvmStatic
        fun provideMessageListRepository(
            module: AppModule,
            messageLocalDataSource: MessageLocalDataSource,
            messageRemoteDataSource: MessageRemoteDataSource,
            userInfoLocalDataSource: UserInfoLocalDataSource,
            coroutineScope: CoroutineScope
        ): MessageListRepository = MessageListRepository(
            messageLocalDataSource, messageRemoteDataSource, userInfoLocalDataSource, coroutineScope
        )

        /**
         * Returns a UserStatusTracker built from the user-info, user-limits and login repositories
         * and the scope, in declared order.
         */
        @JvmStatic
        fun provideUserLimits(
            module: AppModule,
            userInfoRepo: UserInfoRepository,
            userLimitsRepository: UserLimitsRepository,
            loginStatusRepo: LoginStatusRepository,
            coroutineScope: CoroutineScope
        ): UserStatusTracker =
            UserStatusTracker(
                userInfoRepo,
                userLimitsRepository,
                loginStatusRepo,
                coroutineScope
            )

        /**
         * The region repository depends only on the JWT parser. The OkHttp clients, SignalR
         * factory and login repository all take CeloRegionRepository.
         */
        @JvmStatic
        fun provideCeloRegionRepository(
            module: AppModule,
            jwtTokenHelper: JwtTokenParser
        ): CeloRegionRepositoryImpl = CeloRegionRepositoryImpl(jwtTokenHelper)

        /**
         * Builds the MessageStyleBuilder from the Context and the ImageUrlResolver.
         * providePushNotificationHandler takes it.
         */
        @JvmStatic
        fun provideMessageStyleBuilder(
            module: AppModule,
            context: Context,
            imageUrlResolver: ImageUrlResolver
        ): MessageStyleBuilder = MessageStyleBuilder(context, imageUrlResolver)

        /**
         * The remote source comes first and the local source second, which is the reverse of the
         * badge and review repositories above.
         */
        @JvmStatic
        fun provideUserLimitsRepository(
            module: AppModule,
            remoteDataSource: UserLimitsRemoteDataSource,
            localDataSource: UserLimitsLocalDataSource
        ): UserLimitsRepositoryImpl = UserLimitsRepositoryImpl(remoteDataSource, localDataSource)

        /**
         * Builds the ringtone manager implementation from the Context and the SoundPoolManager.
         */
        @JvmStatic
        fun provideCeloRingtoneManager(
            module: AppModule,
            context: Context,
            soundPoolManager: SoundPoolManager
        ): CeloRingtoneManagerImpl = CeloRingtoneManagerImpl(context, soundPoolManager)

        /**
         * Builds the MessageSyncManager from the message, conversation, user-info, activity feed
         * and network repositories plus crash reporting, in declared order.
         */
        @JvmStatic
        fun provideMessageSyncManager(
            module: AppModule,
            messageRepository: MessageRepository,
            conversationRepository: ConversationRepository,
            userInfoRepo: UserInfoRepository,
            activityFeedRepository: ActivityFeedRepository,
            networkStatusRepository: NetworkStatusRepository,
            crashReport: CrashReporter
        ): MessageSyncManager =
            MessageSyncManager(
                messageRepository,
                conversationRepository,
                userInfoRepo,
                activityFeedRepository,
                networkStatusRepository,
                crashReport
            )

        /**
         * Combines the API service and the socket source into the user status repository that
         * provideUserStatusRepository takes.
         */
        @JvmStatic
        fun provideUserStatusRepositoryImpl(
            module: AppModule,
            restAdapter: CeloApiService,
            socketConnectionDataSource: SocketConnectionDataSource
        ): UserStatusRepositoryImpl = UserStatusRepositoryImpl(restAdapter, socketConnectionDataSource)

        /**
         * Company rows live in the SafeRoomDatabase. provideWorkspaceRepository takes this DAO.
         */
        @JvmStatic
        fun provideCompanyDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): CompanyDao =
            safeRoomDatabase.companyDao()

        /**
         * Builds the MigrationHelperImpl from the device settings provider. provideTutorialManager
         * takes the resulting MigrationHelper.
         */
        @JvmStatic
        fun provideMigrationHelper(
            module: AppModule,
            deviceSettingsProvider: DeviceSettingsProvider
        ): MigrationHelperImpl = MigrationHelperImpl(deviceSettingsProvider)

        /**
         * User status rows live in the SafeRoomDatabase.
         */
        @JvmStatic
        fun provideUserStatusDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): UserStatusDao =
            safeRoomDatabase.userStatusDao()

        /**
         * Builds the WorkspaceRepositoryImpl from the API service, the login repository, the
         * remote and local workspace sources, the company and user-info DAOs, and Gson.
         */
        @JvmStatic
        fun provideWorkspaceRepository(
            module: AppModule,
            restAdapter: CeloApiService,
            loginStatusRepo: LoginStatusRepository,
            workspaceRemoteDataSource: WorkspaceRemoteDataSource,
            workspaceLocalDataSource: WorkspaceLocalDataSource,
            companyDao: CompanyDao,
            userInfoDao: UserInfoDao,
            gson: Gson
        ): WorkspaceRepositoryImpl =
            WorkspaceRepositoryImpl(
                restAdapter,
                loginStatusRepo,
                workspaceRemoteDataSource,
                workspaceLocalDataSource,
                companyDao,
                userInfoDao,
                gson
            )

        /**
         * Builds a new NetworkStatusMonitor from the Context on each call.
         */
        @JvmStatic
        fun provideNetworkStatusMonitor(module: AppModule, context: Context): NetworkStatusMonitor =
            NetworkStatusMonitor(context)

        /**
         * Workspace rows live in the SafeRoomDatabase.
         */
        @JvmStatic
        fun provideWorkspaceDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): WorkspaceDao =
            safeRoomDatabase.workspaceDao()

        /**
         * Each call returns a new PasswordSettingsData whose password field is assigned here.
         * Nothing is read from storage.
         */
        @JvmStatic
        fun providePasswordSettingsData(module: AppModule): PasswordSettingsData {
            val data = PasswordSettingsData()
            data.password = ""
            return data
        }

        /**
         * Notification rows live in the SafeRoomDatabase. provideNotificationsInteractor takes
         * this DAO.
         */
        @JvmStatic
        fun provideNotificationDao(module: AppModule, safeRoomDatabase: SafeRoomDatabase): NotificationDao =
            safeRoomDatabase.notificationDao()

        /**
         * The arguments are swapped on the way through: workspaceRepo is declared first, but
         * userInfoRepo is passed first to the constructor.
         */
        @JvmStatic
        fun provideWorkspaceInteractor(
            module: AppModule,
            workspaceRepo: WorkspaceRepository,
            userInfoRepo: UserInfoRepository
        ): WorkspaceInteractorImpl = WorkspaceInteractorImpl(userInfoRepo, workspaceRepo)

        /**
         * Connection request status lives in the PlainDatabase.
         */
        @JvmStatic
        fun provideConnectionRequestsStatusDao(
            module: AppModule,
            plainDatabase: PlainDatabase
        ): ConnectionRequestsStatusDao = plainDatabase.connectionRequestsStatusDao()

        /**
         * Notification logs live in the PlainDatabase, so destructive fallback there clears them.
         */
        @JvmStatic
        fun provideNotificationLogDao(module: AppModule, plainDatabase: PlainDatabase): NotificationLogDao =
            plainDatabase.notificationLogDao()

        /**
         * Pairs the connection-request DAO with the API service. provideContactRepository takes
         * the ConnectionRequestsStatusRepository interface.
         */
        @JvmStatic
        fun provideConnectionRequestsStatusRepository(
            module: AppModule,
            dao: ConnectionRequestsStatusDao,
            restAdapter: CeloApiService
        ): ConnectionRequestsStatusRepositoryImpl = ConnectionRequestsStatusRepositoryImpl(dao, restAdapter)

        /**
         * Builds the NotificationLogManager from the log repository and the SignalR repository.
         * providePushNotificationHandler takes it.
         */
        @JvmStatic
        fun provideNotificationLogManager(
            module: AppModule,
            logRepo: NotificationLogRepository,
            signalRRepository: SignalRRepository
        ): NotificationLogManager = NotificationLogManager(logRepo, signalRRepository)

        /**
         * The return type is inferred as SignalRConnectionManager. It receives both the shared
         * scope and the I/O dispatcher, with arguments forwarded in declared order.
         */
        @JvmStatic
        fun provideSignalRConnectionManager(
            module: AppModule,
            context: Context,
            signalRRepository: SignalRRepository,
            loginStatusRepo: LoginStatusRepository,
            appLifecycleStatusRepository: AppLifecycleStatusRepository,
            jwtTokenHelper: JwtTokenParser,
            signalRLogManager: SignalRLogManager,
            crashReport: CrashReporter,
            coroutineScope: CoroutineScope,
            ioDispatcher: CoroutineDispatcher
        ) = SignalRConnectionManager(
            context,
            signalRRepository,
            loginStatusRepo,
            appLifecycleStatusRepository,
            jwtTokenHelper,
            signalRLogManager,
            crashReport,
            coroutineScope,
            ioDispatcher
        )

        /**
         * Builds the NotificationLogRepositoryImpl from the user-info repository, the Context and
         * the notification log DAO.
         */
        @JvmStatic
        fun provideNotificationLogRepository(
            module: AppModule,
            userInfoRepo: UserInfoRepository,
            context: Context,
            dao: NotificationLogDao
        ): NotificationLogRepositoryImpl = NotificationLogRepositoryImpl(userInfoRepo, context, dao)

        /**
         * Builds the ContactRepositoryImpl from nine collaborators in declared order, mixing the
         * raw DAOs with the local and remote contact sources and ending with the scope.
         */
        @JvmStatic
        fun provideContactRepository(
            module: AppModule,
            contactDao: ContactDao,
            syncInfoDao: SyncInfoDao,
            workspaceRepo: WorkspaceRepository,
            connectionRequestsStatusRepository: ConnectionRequestsStatusRepository,
            restAdapter: CeloApiService,
            socketConnectionDataSource: SocketConnectionDataSource,
            contactLocalDataSource: ContactLocalDataSource,
            contactRemoteDataSource: ContactRemoteDataSource,
            coroutineScope: CoroutineScope
        ): ContactRepositoryImpl =
            ContactRepositoryImpl(
                contactDao,
                syncInfoDao,
                workspaceRepo,
                connectionRequestsStatusRepository,
                restAdapter,
                socketConnectionDataSource,
                contactLocalDataSource,
                contactRemoteDataSource,
                coroutineScope
            )

        /**
         * Casting with as to a non-null type means a null result from getSystemService throws here
         * rather than reaching a consumer.
         */
        @JvmStatic
        fun provideNotificationManager(module: AppModule, context: Context): NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        /**
         * Takes the Context from the module object it is given, instead of constructing one.
         */
        @JvmStatic
        fun provideContext(module: I4.o_2): Context = module.a

        /**
         * Builds a NotificationInteractor with its no-argument constructor.
         */
        @JvmStatic
        fun provideNotificationInteractor(
            module: AppModule,
            timeoutManager: TimeoutManager
        ): NotificationInteractor = NotificationInteractor()

        /**
         * Conversation change rows live in the SafeRoomDatabase.
         */
        @JvmStatic
        fun provideConversationChangeDao(
            module: AppModule,
            safeRoomDatabase: SafeRoomDatabase
        ): ConversationChangeDao = safeRoomDatabase.conversationChangeDao()

        /**
         * Builds the NotificationsInteractorImpl from the user-info repository, the notification
         * DAO, the system NotificationManager, the message repository and the version warning
         * repository, in declared order.
         */
        @JvmStatic
        fun provideNotificationsInteractor(
            module: AppModule,
            userInfoRepo: UserInfoRepository,
            dao: NotificationDao,
            notificationManager: NotificationManager,
            messageRepository: MessageRepository,
            appVersionWarningRepository: AppVersionWarningRepository
        ): NotificationsInteractorImpl =
            NotificationsInteractorImpl(
                userInfoRepo,
                dao,
                notificationManager,
                messageRepository,
                appVersionWarningRepository
            )

        /**
         * Builds the ConversationInteractorImpl from the Context, the conversation repository and
         * the conversation change repository.
         */
        @JvmStatic
        fun provideConversationInteractor(
            module: AppModule,
            context: Context,
            conversationRepository: ConversationRepository,
            conversationChangeRepo: ConversationChangeRepository
        ): ConversationInteractorImpl =
            ConversationInteractorImpl(context, conversationRepository, conversationChangeRepo)

        /**
         * Builds the DeviceRegistrar from the device settings provider, the token manager and the
         * region interactor.
         */
        @JvmStatic
        fun provideDeviceRegistrar(
            module: AppModule,
            deviceSettingsProvider: DeviceSettingsProvider,
            tokenManager: TokenManager,
            celoRegionInteractor: CeloRegionInteractor
        ): DeviceRegistrar {
            return DeviceRegistrar(deviceSettingsProvider, tokenManager, celoRegionInteractor)
        }
    }
}
