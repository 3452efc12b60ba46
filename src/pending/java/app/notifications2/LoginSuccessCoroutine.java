package app.notifications2;

import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.analytics.AnalyticsTracker;
import app.collections.CollectionsKt;
import app.collections.EmptySet;
import app.coroutine.CoroutineState;
import app.coroutines.CoroutineScope;
import app.coroutines.internal.SuspendLambda;
import timber.log.Timber;
import app.profile.sync.SessionManager;
import app.profile.sync.SessionTimeoutManager;
import app.repository2.AuthRepositoryImpl;
import kotlin.jvm.internal.Intrinsics;
import app.util4.ResultKt;
import coroutine.context.Continuation;
import nz.co.dravonia.app.infrastructure.models.Token;
import nz.co.dravonia.app.infrastructure.models.UserInfo;
import nz.co.dravonia.app.infrastructure.utils.CrashlyticsLogger;
import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker;
import work.Constraints;
import work.NetworkType;
import work.OneTimeWorkRequestBuilder;
import work.WorkManager;
import work.impl.WorkManagerInstance;

/**
 * Coroutine body run after a successful login. It records the login, starts the session timer,
 * tags analytics and crash reports with the user id, and queues the follow-up worker.
 */
public final class LoginSuccessCoroutine extends SuspendLambda implements Function2 {
    public final LocalAuthenticationManager manager;
    public final UserInfo user;
    public final Token token;

    public LoginSuccessCoroutine(LocalAuthenticationManager manager, UserInfo user, Token token, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.user = user;
        this.token = token;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UserInfo user = this.user;
        Token token = this.token;
        return new LoginSuccessCoroutine(manager, user, token, continuation);
    }

    /**
     * Always returns Unit, whatever invokeSuspend returned.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoginSuccessCoroutine loginSuccessCoroutine = (LoginSuccessCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loginSuccessCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LocalAuthenticationManager localAuthenticationManager = this.manager;
        ((AuthRepositoryImpl) localAuthenticationManager.loginStatusRepo).login(this.user, this.token);

        SessionTimeoutManager sessionTimeoutManager = (SessionTimeoutManager) ((SessionManager) localAuthenticationManager.clientSession).sessionTimer;
        sessionTimeoutManager.getClass();
        Timber.d("Starting timeout manager");
        // The timeout alarm is scheduled only after the login has been stored.
        sessionTimeoutManager.scheduleAlarm();

        String userId = this.user.getUserId();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) localAuthenticationManager.analytics;
        analyticsTracker.getClass();
        Intrinsics.checkNotNullParameter(userId, "userID");
        com.google.android.gms.internal.measurement.h0_2 measurement = analyticsTracker.analytics.a;
        measurement.getClass();
        // The same user id goes to analytics here and to Crashlytics below. A null id fails the
        // checks before either call.
        measurement.b(new com.google.android.gms.internal.measurement.l0_2(measurement, userId, 0));

        String crashUserId = this.user.getUserId();
        ((CrashlyticsLogger) localAuthenticationManager.crashReport).getClass();
        Intrinsics.checkNotNullParameter(crashUserId, "userId");
        ((FirebaseCrashlytics) ((CrashlyticsLogger) localAuthenticationManager.crashReport).crashlytics.getValue()).setUserId(crashUserId);

        int defaultCount = PostLocalAuthenticationSuccessWorker.DEFAULT_COUNT;
        WorkManager workManager = WorkManagerInstance.getInstance();
        // If no WorkManager instance exists, this throws and the coroutine fails. The user and
        // alarm steps above have already run by then.
        if (workManager == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }
        OneTimeWorkRequestBuilder request = (OneTimeWorkRequestBuilder) new OneTimeWorkRequestBuilder(PostLocalAuthenticationSuccessWorker.class).addTag("PostLocalAuthenticationSuccessWorker");
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        NetworkType networkType = NetworkType.CONNECTED;
        Intrinsics.checkNotNullParameter(networkType, "networkType");
        // The set is empty on every API level. Only its type differs.
        Set set = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(linkedHashSet) : EmptySet.INSTANCE;
        // The only constraint is a connected network. The boolean flags are false, so charging,
        // idle, battery and storage do not matter.
        Constraints constraints = new Constraints(networkType, false, false, false, false, -1L, -1L, set);
        request.workSpec.constraints = constraints;
        workManager.enqueue(request.build());
        return Unit.INSTANCE;
    }
}
