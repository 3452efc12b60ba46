/*
 * Suspend lambda that decides whether PIN login is still allowed after an auto-sign interaction.
 * It reads the lock-out period, stored in minutes, and the last auto-sign stamp from
 * TimeOutManager-prefs. It returns true only when both values are set, the elapsed seconds are
 * within the period minus 30 seconds, and the device setting key-pin-login-enabled is true. The
 * body never suspends and finishes in a single invokeSuspend call.
 */
package app.notifications2;

import android.content.Context;

import java.util.Date;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.AppLogger;
import app.logging.Logger2;
import preferences.DevicePrefs;
import app.profile.sync.SessionTimeoutManager;
import app.helpers.StringJoins;
import app.text.StringAppends;
import app.ui.conversation.ConversationScreensKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LockOutCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalAuthenticationManager manager;

    public LockOutCheckCoroutine(LocalAuthenticationManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LockOutCheckCoroutine(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LockOutCheckCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LocalAuthenticationManager localAuthenticationManager = this.manager;
        Context context = ((SessionTimeoutManager) localAuthenticationManager.timeoutManager).context;
        ConversationScreensKt.checkParameterNotNull(context, "context");
        // The stored minutes are multiplied by 60 to get seconds; a missing key gives -1 * 60 =
        // -60.
        long lockOutSeconds = context.getSharedPreferences("TimeOutManager-prefs", 0).getLong("im-prefs-key-lock-out-period", -1L) * 60;
        // Applies a 30-second margin. For example, 5 minutes gives 300 - 30 = 270 seconds, while
        // an unset period gives -90, which fails the check below.
        long lockOutPeriod = lockOutSeconds - 30;
        long autoSignLastInteracted = context.getSharedPreferences("TimeOutManager-prefs", 0).getLong("im-prefs-key-auto-sign-last-interacted", -1L);
        Logger2 logger = AppLogger.logger;
        logger.log(StringAppends.appendLongAndString(StringJoins.newBuilderWithLong("TimeOutManager.hasExceededAutoSignLockOutPeriod() lockOutPeriod:", lockOutPeriod, " autoSignLastInteracted:"), autoSignLastInteracted, " "));
        // If either value is negative (unset), the result is false and the PIN setting is never
        // read.
        boolean hasValues = lockOutPeriod >= 0 && autoSignLastInteracted >= 0;
        boolean pinLoginAllowed = false;
        if (hasValues) {
            // Elapsed milliseconds are integer-divided to whole seconds. For example, 271500 ms
            // gives 271, which is over 270, so the result is false. A stamp in the future gives a
            // negative difference, which passes.
            long difference = (new Date().getTime() - autoSignLastInteracted) / 1000;
            logger.log(StringAppends.appendLongAndString(StringJoins.newBuilderWithLong("TimeOutManager.hasExceededAutoSignLockOutPeriod() difference:", difference, " lockOutPeriod:"), lockOutPeriod, " "));
            if (difference <= lockOutPeriod) {
                pinLoginAllowed = ((DevicePrefs) localAuthenticationManager.deviceSettingsProvider).prefs.getBoolean("key-pin-login-enabled", false);
            }
        }
        return Boolean.valueOf(pinLoginAllowed);
    }
}
