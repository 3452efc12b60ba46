package app.di;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.work.Configuration;

import com.commonsware.cwac.saferoom.SafeHelperFactory;
import com.google.gson.Gson;

import app.analytics.AnalyticsTracker;
import app.inject.AppComponent;
import app.inject.AppWorkerFactory;
import app.connection.AppStateSource;
import app.conversation.AppStateHolder;
import app.notifications2.CeloNotificationManager;
import app.notifications2.CeloRingtoneManager;
import app.notifications2.SharedPrefsRingtoneManager;
import app.profile.sync.SessionTimeoutManager;
import app.repository.DataSourceRepository;
import app.repository2.NetworkStatusMonitor;
import app.repository2.NetworkStatusRepository;
import app.services.NetworkStatusInteractorImpl;
import app.auth.session.ConnectionChecker;
import contextholder.ContextHolder;
import preferences.DevicePrefs;
import preferences.DeviceSettingsProvider;
import app.analytics.SignalStrengthHolder;
import app.permissions.MediaPermissionManager;
import app.repository2.AppVersionWarningRepository;
import app.update.AppUpdateHelperImpl;
import app.util3.JsonConfig;
import auth.FingerprintAuth;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import navigation.IntentNavigator;
import nz.co.dravonia.app.infrastructure.room.InMemoryDatabase;
import nz.co.dravonia.app.infrastructure.room.PlainDatabase;
import nz.co.dravonia.app.infrastructure.room.SafeRoomDatabase;
import nz.co.dravonia.app.infrastructure.utils.CrashlyticsLogger;
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser;
import reporting.CrashReporter;
import security.InstallationIdProvider;
import security.InstallationIdSource;

/**
 * The app's Dagger module as the hand-written graph uses it: one instance, built over the
 * application context, stands for every module field of AppComponent, and the static provide
 * methods build each binding from the module and the dependencies AppComponent resolves.
 * AppModuleFactories holds more of the module's bodies (its static state is kept here). It is also
 * every module NotificationReceiverComponent is built with (Dependency, Dispatcher, RetrofitFactory).
 */
public final class AppModule implements Dependency, Dispatcher, app.network.RetrofitFactory {
    /** Guards the one SafeRoomDatabase of the process (AppModuleFactories.provideRoomDatabase). */
    public static final Object safeRoomDatabaseLock = new Object();
    public static SafeRoomDatabase safeRoomDatabase;

    /** Guards the one in-memory database of the process. */
    public static final Object inMemoryDatabaseLock = new Object();
    public static InMemoryDatabase in_memory_database;

    /** The application context (what Hilt's ApplicationContextModule holds). */
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public static Context provideAppContext(AppModule module) {
        return module.context;
    }

    public static CoroutineDispatcher provideIoDispatcher(AppModule module) {
        return Dispatchers.getIO();
    }

    public static CoroutineDispatcher provideDefaultDispatcher(AppModule module) {
        return Dispatchers.getDefault();
    }

    /** The app-wide scope: a failing child does not cancel the others. */
    public static CoroutineScope provideDefaultScope(AppModule module, CoroutineDispatcher dispatcher) {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
    }

    public static Gson provideGson(AppModule module) {
        return JsonConfig.gson;
    }

    public static SharedPreferences providePreferences(AppModule module, Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * The plain (unencrypted) database, file "PlainDatabase.1". Without a migration path to the
     * current schema Room recreates its tables.
     */
    public static PlainDatabase providePlainDatabase(AppModule module, Context context) {
        return Room.databaseBuilder(context, PlainDatabase.class, "PlainDatabase.1")
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * The app's crypto utility (AppModuleFactories.provideCryptoUtil,
     * CryptoUtilImpl(context, crashReport)): the installation-id key source, which keeps the
     * installation id in its preferences and the fingerprint key in the Android keystore.
     */
    public static InstallationIdProvider provideCryptoUtil(AppModule module, Context context, CrashReporter crashReport) {
        return new InstallationIdProvider(context, crashReport);
    }

    /**
     * The fingerprint unlock (AppModuleFactories.provideCryptoModule): its cipher key comes from the
     * crypto utility's keystore. The PIN view model and the PIN screen share the one instance.
     */
    public static FingerprintAuth provideCryptoModule(AppModule module, Context context, InstallationIdSource cryptoUtil) {
        return new FingerprintAuth(context, cryptoUtil);
    }

    /**
     * The one encrypted database of the process (AppModuleFactories.provideRoomDatabase): built on
     * first use under the lock; later calls return it and ignore their arguments.
     */
    public static SafeRoomDatabase provideRoomDatabase(AppModule module, Context context, InstallationIdSource cryptoUtil) {
        synchronized (safeRoomDatabaseLock) {
            if (safeRoomDatabase == null) {
                safeRoomDatabase = buildSafeRoomDatabase(context, cryptoUtil);
            }
            return safeRoomDatabase;
        }
    }

    /**
     * The encrypted database, file "SafeRoomDatabase.2" (the name whose lock file LocalStoragePurger
     * keeps), opened through SafeRoom with the crypto utility's hashed installation id as its
     * passphrase. The id is made once and kept, so every start opens the file with the same key.
     * The cast is the one FingerprintAuth makes: the installation-id provider is the only source.
     */
    public static SafeRoomDatabase buildSafeRoomDatabase(Context context, InstallationIdSource cryptoUtil) {
        byte[] passphrase = ((InstallationIdProvider) cryptoUtil).hashedInstallationId();
        return Room.databaseBuilder(context, SafeRoomDatabase.class, "SafeRoomDatabase.2")
                .openHelperFactory(new SafeHelperFactory(passphrase))
                .build();
    }

    /** One in-memory database per process; its contents last as long as the process. */
    public static InMemoryDatabase provideInMemoryDatabase(AppModule module, Context context) {
        synchronized (inMemoryDatabaseLock) {
            if (in_memory_database == null) {
                in_memory_database = Room.inMemoryDatabaseBuilder(context, InMemoryDatabase.class)
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return in_memory_database;
        }
    }

    /** The stored app-version warnings live in the plain database. */
    public static AppVersionWarningRepository provideAppVersionWarningRepository(AppModule module, PlainDatabase plainDatabase) {
        return new AppVersionWarningRepository(plainDatabase.notificationLogDao());
    }

    public static IntentNavigator provideNavigator(AppModule module) {
        return new IntentNavigator();
    }

    public static AppUpdateHelperImpl provideAppUpdateHelper(AppModule module, Context context) {
        return new AppUpdateHelperImpl(context);
    }

    public static AnalyticsTracker provideAnalyticsTracker(AppModule module, Context context) {
        return new AnalyticsTracker(context);
    }

    public static CrashlyticsLogger provideCrashReporter(AppModule module) {
        return new CrashlyticsLogger();
    }

    /** Each call yields a separate holder. */
    public static SignalStrengthHolder provideSignalStrengthHolder(AppModule module) {
        return new SignalStrengthHolder();
    }

    public static MediaPermissionManager providePermissionsService(AppModule module, Context context) {
        return new MediaPermissionManager(context);
    }

    /**
     * WorkManager's configuration: the app's workers are built by the graph's worker factory, and
     * WorkManager logs from info level.
     */
    public static Configuration provideWorkManagerConfiguration(AppModule module, AppComponent component) {
        return new Configuration.Builder()
                .setWorkerFactory(new AppWorkerFactory(component))
                .setMinimumLoggingLevel(android.util.Log.INFO)
                .build();
    }

    public static DevicePrefs provideDeviceSettingsProvider(AppModule module, Context context) {
        return new DevicePrefs(context);
    }

    public static SessionTimeoutManager provideTimeoutManager(AppModule module, Context context) {
        return new SessionTimeoutManager(context);
    }

    public static SharedPrefsRingtoneManager provideRingtoneManager(AppModule module, Context context) {
        return new SharedPrefsRingtoneManager(context, new ContextHolder(context));
    }

    public static NotificationManager provideSystemNotificationManager(AppModule module, Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static CeloNotificationManager provideNotificationManager(AppModule module, NotificationManager notificationManager,
            Context context, DeviceSettingsProvider deviceSettingsProvider, CeloRingtoneManager ringtoneManager) {
        return new CeloNotificationManager(notificationManager, context, deviceSettingsProvider, ringtoneManager);
    }

    /** The in-process app state (foreground/background) the lifecycle repository reads. */
    public static AppStateHolder provideAppStateSource(AppModule module) {
        return new AppStateHolder();
    }

    public static DataSourceRepository provideAppLifecycleStatusRepository(AppModule module, AppStateSource appStateSource) {
        return new DataSourceRepository(appStateSource);
    }

    public static NetworkStatusMonitor provideNetworkStatusRepository(AppModule module, Context context) {
        return new NetworkStatusMonitor(context);
    }

    public static ConnectionChecker provideNetworkStatusInteractor(AppModule module, NetworkStatusRepository networkStatusRepository) {
        return new ConnectionChecker(networkStatusRepository);
    }

    public static JwtTokenParser provideJwtTokenParser(AppModule module, Gson gson) {
        return new JwtTokenParser(gson);
    }
}
