/*
 * Holds the repositories and services used around on-device authentication, and answers
 * ConnectivityMonitor's authenticateLocally by delegating to LocalAuthentication. A successful
 * sign-in goes through onLogin or handleAuthentication. Both refresh the session timestamps
 * through extendSession and reset the stored login-attempt counter to zero. onLogin also sets the
 * logged-in user id and launches LoginSuccessCoroutine on the IO dispatcher. handleAuthentication
 * can launch a follow-up notification-processing coroutine. extendSession and
 * LockOutCheckCoroutine cast timeoutManager to SessionTimeoutManager, so the injected instance
 * must be that type.
 */
package app.notifications2;

import app.util4.PinUiState;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

import app.auth.TutorialManager;
import app.base.CoroutineScopeHolder;
import app.conversation6.ServiceRefHolder;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import app.auth2.ChatListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.logging.AppLogger;
import app.permissions.CallPreferences;
import app.permissions.TimeoutManager;
import preferences.DeviceSettingsProvider;
import app.profile.sync.SessionTimeoutManager;
import app.repository2.ContactRepository;
import app.repository2.LoginStatusRepository;
import app.repository2.PrivacyRepository;
import app.repository2.BadgesRepositoryImpl;
import app.repository2.UserInfoRepository;
import app.ui.conversation.ConversationScreensKt;
import kotlinx.coroutines.BuildersKt;
import reporting.CrashReporter;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import nz.co.dravonia.app.infrastructure.models.LoggedInUser;
import nz.co.dravonia.app.infrastructure.models.Token;
import nz.co.dravonia.app.infrastructure.models.UserInfo;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public final class LocalAuthenticationManager implements ConnectivityMonitor {
    public final FlagHolder analytics;
    public final Context context;
    public final CrashReporter crashReport;
    public final CallPreferences clientSession;
    public final DeviceSettingsProvider deviceSettingsProvider;
    public final ServiceRefHolder deviceSpecsRepo;
    /**
     * SharedPreferences created by LoginAttemptPreferences on the first getValue() call; it holds
     * the "LocalAuthenticationManager-key.login-attempts" counter that onLogin and
     * handleAuthentication reset.
     */
    public final Lazy preferences;
    public final PrivacyRepository privacyRepo;
    public final ChatListener updateMediaDetailsInteractor;
    public final ContactRepository contactRepository;
    public final BadgesRepositoryImpl userBadgesRepository;
    /**
     * Always used as a SessionTimeoutManager; the casts in extendSession and LockOutCheckCoroutine
     * throw ClassCastException for any other implementation.
     */
    public final TimeoutManager timeoutManager;
    public final UserInfoRepository userInfoRepo;
    public final LoginStatusRepository loginStatusRepo;
    public final TutorialManager tutorialManager;

    public LocalAuthenticationManager(Context context, ChatListener updateMediaDetailsInteractor,
                                     ContactRepository contactRepository, LoginStatusRepository loginStatusRepo,
                                     PrivacyRepository privacyRepo, BadgesRepositoryImpl userBadgesRepository,
                                     UserInfoRepository userInfoRepo, ServiceRefHolder deviceSpecsRepo,
                                     CallPreferences clientSession, TimeoutManager timeoutManager,
                                     FlagHolder analytics, DeviceSettingsProvider deviceSettingsProvider,
                                     TutorialManager tutorialManager, CrashReporter crashReport) {
        // Every dependency except context is null-checked, and all checks run before any field is
        // assigned.
        ConversationScreensKt.checkParameterNotNull(timeoutManager, "timeoutManager");
        ConversationScreensKt.checkParameterNotNull(deviceSettingsProvider, "deviceSettingsProvider");
        ConversationScreensKt.checkParameterNotNull(userInfoRepo, "userInfoRepo");
        ConversationScreensKt.checkParameterNotNull(loginStatusRepo, "loginStatusRepo");
        ConversationScreensKt.checkParameterNotNull(deviceSpecsRepo, "deviceSpecsRepo");
        ConversationScreensKt.checkParameterNotNull(tutorialManager, "tutorialManager");
        ConversationScreensKt.checkParameterNotNull(clientSession, "clientSession");
        ConversationScreensKt.checkParameterNotNull(analytics, "analytics");
        ConversationScreensKt.checkParameterNotNull(crashReport, "crashReport");
        ConversationScreensKt.checkParameterNotNull(privacyRepo, "privacyRepo");
        ConversationScreensKt.checkParameterNotNull(updateMediaDetailsInteractor, "updateMediaDetailsInteractor");
        ConversationScreensKt.checkParameterNotNull(contactRepository, "contactRepository");
        ConversationScreensKt.checkParameterNotNull(userBadgesRepository, "userBadgesRepository");
        this.context = context;
        this.timeoutManager = timeoutManager;
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.userInfoRepo = userInfoRepo;
        this.loginStatusRepo = loginStatusRepo;
        this.deviceSpecsRepo = deviceSpecsRepo;
        this.tutorialManager = tutorialManager;
        this.clientSession = clientSession;
        this.analytics = analytics;
        this.crashReport = crashReport;
        this.privacyRepo = privacyRepo;
        this.updateMediaDetailsInteractor = updateMediaDetailsInteractor;
        this.contactRepository = contactRepository;
        this.userBadgesRepository = userBadgesRepository;
        // Nothing is read from disk here; the preferences file is opened on first access.
        this.preferences = LazyKt.lazy(new LoginAttemptPreferences(this));
    }

    /**
     * Static entry point that takes the manager explicitly. It sets the user id in LoggedInUser
     * first, then refreshes the session timestamps, then starts the repository login and analytics
     * work asynchronously. Finally it resets the attempt counter without waiting for that
     * coroutine.
     */
    public static final void onLogin(LocalAuthenticationManager localAuthenticationManager, UserInfo userInfo, Token token) {
        // getClass() is called only to throw NullPointerException early when the manager is null.
        localAuthenticationManager.getClass();

        LoggedInUser.INSTANCE.setUserId(userInfo.getUserId());
        localAuthenticationManager.extendSession();

        // A new Job is created on every call, so the launched coroutine has no parent, and nothing
        // here keeps the Job to cancel it later.
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();

        dispatcher.getClass();
        CoroutineContext context = dispatcher.plus(job);

        // launch returns at once; LoginSuccessCoroutine runs on the IO pool, so its effects may
        // land after onLogin has returned.
        BuildersKt.launch(new CoroutineScopeHolder(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginSuccessCoroutine(localAuthenticationManager, userInfo, token, null));
        Object value = localAuthenticationManager.preferences.getValue();
        ConversationScreensKt.checkNotNullExpressionValue(value, "getValue(...)");
        // The counter is set to 0 and written with apply(), which updates memory immediately and
        // writes to disk in the background.
        Object editPrefsIntLogin = ((SharedPreferences) value).edit().putInt("LocalAuthenticationManager-key.login-attempts",
                0);

        ((SharedPreferences.Editor) editPrefsIntLogin).apply();
    }

    /**
     * Local authentication for the given input (ConnectivityMonitor); the checks are in
     * LocalAuthentication.authenticateLocally.
     */
    @Override
    public final Object authenticateLocally(PinUiState input, kotlin.coroutines.Continuation<? super PinState> continuation) {
        return LocalAuthentication.authenticateLocally(this, input, continuation);
    }

    /**
     * Writes the current wall-clock milliseconds under both the last-interacted key and the
     * auto-sign last-interacted key in TimeOutManager-prefs, then reschedules the timeout alarm.
     * LockOutCheckCoroutine later measures elapsed time from the auto-sign stamp.
     */
    public final void extendSession() {
        SessionTimeoutManager sessionTimeoutManager = (SessionTimeoutManager) this.timeoutManager;
        sessionTimeoutManager.getClass();

        AppLogger.logger.log("Extending session");
        long now = new Date().getTime();
        Context context = sessionTimeoutManager.context;
        ConversationScreensKt.checkParameterNotNull(context, "context");
        Object editPrefsLong = context.getSharedPreferences("TimeOutManager-prefs", 0)
                .edit().putLong("im-prefs-key-last-interacted", now);

        ((SharedPreferences.Editor) editPrefsLong).apply();
        // A second Date is taken, so the two stamps can differ by a few milliseconds; each key
        // uses its own editor and apply().
        long autoSignNow = new Date().getTime();
        Object editAutoSignLong = context.getSharedPreferences("TimeOutManager-prefs", 0)
                .edit().putLong("im-prefs-key-auto-sign-last-interacted", autoSignNow);
        ((SharedPreferences.Editor) editAutoSignLong).apply();

        // The alarm is scheduled only after both timestamp writes are queued.
        sessionTimeoutManager.scheduleAlarm();
    }

    /**
     * Any exception in the body is caught and dropped. For example, a failure in extendSession
     * skips the counter reset and the follow-up launch, and no error reaches the caller.
     */
    public final void handleAuthentication(boolean launchFollowUp) {
        try {
            AppLogger.logger.warn("SecurityHub.onUserAuthenticated()");
            extendSession();
            Object value = this.preferences.getValue();
            ConversationScreensKt.checkNotNullExpressionValue(value, "getValue(...)");
            Object editPrefsIntHandle = ((SharedPreferences) value).edit().putInt(
                    "LocalAuthenticationManager-key.login-attempts", 0);
            ((SharedPreferences.Editor) editPrefsIntHandle).apply();
            // When true, ProcessNotificationsContinuation runs on the IO dispatcher after the
            // reset; the caller does not wait for it.
            if (launchFollowUp) {
                CompletableJob job = JobKt.Job(null);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();

                dispatcher.getClass();
                CoroutineContext context = dispatcher.plus(job);
                BuildersKt.launch(new CoroutineScopeHolder(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProcessNotificationsContinuation(this).run(continuation));
            }
        } catch (Exception ignored) {
        }
    }
}
