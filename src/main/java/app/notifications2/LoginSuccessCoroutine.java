/*
 * Background work run once after a successful login, launched by
 * LocalAuthenticationManager.onLogin. In order, it records the user and token in the login-status
 * repository, starts the session timeout alarm, tags analytics and crash reports with the user id,
 * and enqueues a one-time PostLocalAuthenticationSuccessWorker that needs a network connection.
 * The body runs straight through without suspending, and invoke returns Unit whatever
 * invokeSuspend yields.
 */
package app.notifications2;

import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.analytics.AnalyticsTracker;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.AppLogger;
import app.profile.sync.SessionManager;
import app.profile.sync.SessionTimeoutManager;
import app.repository2.AuthRepositoryImpl;
import app.ui.conversation.ConversationScreensKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import nz.co.dravonia.app.infrastructure.models.Token;
import nz.co.dravonia.app.infrastructure.models.UserInfo;
import nz.co.dravonia.app.infrastructure.utils.CrashlyticsLogger;
import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

public final class LoginSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalAuthenticationManager manager;
    public final UserInfo user;
    public final Token token;

    public LoginSuccessCoroutine(LocalAuthenticationManager manager, UserInfo user, Token token, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.user = user;
        this.token = token;
    }

    /**
     * Builds a new instance with the captured user and token, bound to the given continuation; the
     * scope argument is not kept.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        UserInfo user = this.user;
        Token token = this.token;
        return new LoginSuccessCoroutine(manager, user, token, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoginSuccessCoroutine loginSuccessCoroutine = (LoginSuccessCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loginSuccessCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LocalAuthenticationManager localAuthenticationManager = this.manager;
        ((AuthRepositoryImpl) localAuthenticationManager.loginStatusRepo).login(this.user, this.token);

        // clientSession must be a SessionManager whose sessionTimer is a SessionTimeoutManager;
        // otherwise these casts throw and none of the later steps run.
        SessionTimeoutManager sessionTimeoutManager = (SessionTimeoutManager) ((SessionManager) localAuthenticationManager.clientSession).sessionTimer;
        sessionTimeoutManager.getClass();
        AppLogger.logger.log("Starting timeout manager");
        // Only schedules the alarm; unlike extendSession, it writes no interaction timestamps.
        sessionTimeoutManager.scheduleAlarm();

        String userId = this.user.getUserId();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) localAuthenticationManager.analytics;
        analyticsTracker.getClass();
        ConversationScreensKt.checkParameterNotNull(userId, "userID");
        // The same user id is sent to Firebase Analytics here and to Crashlytics below, so events
        // and crashes can be linked to one user.
        analyticsTracker.firebaseAnalytics.setUserId(userId);

        String crashUserId = this.user.getUserId();
        ((CrashlyticsLogger) localAuthenticationManager.crashReport).getClass();
        // crashlytics is held lazily; getValue() creates the FirebaseCrashlytics instance on first
        // use, before the id is set.
        ConversationScreensKt.checkParameterNotNull(crashUserId, "userId");
        ((FirebaseCrashlytics) ((CrashlyticsLogger) localAuthenticationManager.crashReport).crashlytics.getValue()).setUserId(crashUserId);

        int defaultCount = PostLocalAuthenticationSuccessWorker.DEFAULT_COUNT;
        WorkManager workManager = WorkManagerImpl.getInstance();
        // getInstance() returns null when WorkManager was never initialised, and in that case the
        // login work fails here after the earlier steps have already run.
        if (workManager == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }
        // The tag lets this work be looked up or cancelled by the name
        // "PostLocalAuthenticationSuccessWorker".
        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(PostLocalAuthenticationSuccessWorker.class).addTag("PostLocalAuthenticationSuccessWorker");
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        NetworkType networkType = NetworkType.CONNECTED;
        ConversationScreensKt.checkParameterNotNull(networkType, "networkType");
        // The content-trigger set is always empty: on API 24 and above it is a copy of the empty
        // LinkedHashSet, and below that it is the empty set.
        Set set = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(linkedHashSet) : SetsKt.emptySet();
        // All four boolean requirements are false, both content-trigger delays are -1 and the
        // trigger set is empty, so the only condition is a connected network.
        Constraints constraints = new Constraints(networkType, false, false, false, false, -1L, -1L, set);
        request.setConstraints(constraints);
        // This is a plain enqueue rather than unique work, so each login adds another request.
        workManager.enqueue(request.build());
        return Unit.INSTANCE;
    }
}
