/*
 * Reacts to each authentication event on behalf of LocalStoragePurger. A logout caused by user
 * action or an expired token stops the purger's watch job and its scheduled inactivity work, then
 * purges local storage. A login restarts the watch. The event comes in through create, which
 * stores it before invokeSuspend reads it. The purger's purgeJob field is shared by both branches,
 * and each branch cancels any running job first.
 */
package app.storage;

import app.ui.conversation.ConversationScreensKt;
import kotlinx.coroutines.Job;

import android.content.Context;

import kotlin.ResultKt;

import app.repository2.AuthEvent;
import app.repository2.LoggedIn;
import app.repository2.LoggedOut;
import app.repository2.SessionState;
import app.repository2.TokenExpiredState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import logging.AppLogger;
import androidx.work.WorkManager;

public final class SessionEventCoroutine extends SuspendLambda implements Function2<AuthEvent, Continuation<? super Unit>, Object> {
    /**
     * Holds the AuthEvent for this invocation; create sets it and invokeSuspend reads it once.
     */
    public Object event;
    public final LocalStoragePurger purger;

    public SessionEventCoroutine(LocalStoragePurger localStoragePurger, Continuation continuation) {
        super(2, continuation);
        this.purger = localStoragePurger;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SessionEventCoroutine SessionEventCoroutine = new SessionEventCoroutine(purger, continuation);
        SessionEventCoroutine.event = obj;
        return SessionEventCoroutine;
    }

    @Override
    public final Object invoke(AuthEvent authEvent, Continuation<? super Unit> continuation) {
        return ((SessionEventCoroutine) create(authEvent, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object i = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AuthEvent authEvent = (AuthEvent) this.event;
        if (authEvent instanceof LoggedOut) {
            SessionState reason = ((LoggedOut) authEvent).logoutReason;
            // Only these two logout reasons purge; a LoggedOut with any other reason leaves
            // storage, the job and the scheduled work untouched.
            if (ConversationScreensKt.areEqual(reason, TokenExpiredState.USER_ACTION) || ConversationScreensKt.areEqual(reason, TokenExpiredState.TOKEN_EXPIRED)) {
                Job jobVar = purger.purgeJob;
                if (jobVar != null) {
                    jobVar.cancel((java.util.concurrent.CancellationException) null);
                }
                Context context = purger.context;
                AppLogger.instance.log("cancel job to check inactivity");
                // Cancels the unique work by name so no inactivity check fires after logout; the
                // name must match the one the work was enqueued under.
                WorkManager.getInstance(context).cancelUniqueWork("LocalStoragePurgeWorker");
                // The purge runs only after both the watch job and the scheduled work have been
                // cancelled.
                purger.purgeLocalStorage(SessionEvent.UserLoggedOut);
            }
        } else if (authEvent instanceof LoggedIn) {
            Job jobVar2 = purger.purgeJob;
            if (jobVar2 != null) {
                jobVar2.cancel((java.util.concurrent.CancellationException) null);
            }
            LocalStoragePurger localStoragePurger = purger;
            // Launches a fresh SettingsObserverJob in the purger's default scope and stores its
            // Job, so the next login or logout can cancel it.
            localStoragePurger.purgeJob = BuildersKt.launch(localStoragePurger.defaultCoroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> new SettingsObserverJob(localStoragePurger).run(continuation));
        }
        return Unit.INSTANCE;
    }
}
