package app.auth.session;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument suspend lambda bound to one ContactRepositoryImpl. g builds a fresh copy for every
 * call, so runs never share the scope field.
 */
public final class LaunchSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ContactRepositoryImpl owner;

    public LaunchSyncLambda(ContactRepositoryImpl owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LaunchSyncLambda launchSyncLambda = new LaunchSyncLambda(this.owner, completion);
        launchSyncLambda.scope = value;
        return launchSyncLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((LaunchSyncLambda) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The scope captured in g is cast to CoroutineScope here, so the first argument given to invoke
        // must be of that type.
        return kotlinx.coroutines.BuildersKt.async$default((CoroutineScope) this.scope, null, null, new DeferredLoadContinuation(this.owner, null), 3, null);
    }
}
