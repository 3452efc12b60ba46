/*
 * Acts as a two-argument suspend lambda. invoke builds a copy through create, binding the given
 * scope and continuation. It then runs invokeSuspend once, which logs and calls
 * handleAuthentication with false on the view model's local authentication manager. The body has
 * no suspension point, so it completes within that single call.
 */
package app.welcome;

import app.ipc.AppLogger;

import app.notifications2.LocalAuthenticationManager;

import app.util4.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that hands control to local authentication and always yields the dismiss event.
 */
public final class NavigateToMainContinuation extends SuspendLambda implements Function2 {
    /**
     * The view model whose localAuthenticationManager the body uses; create passes it unchanged
     * into every copy.
     */
    public final WelcomeViewModel navigator;
    /**
     * Set only by create, to the receiving coroutine scope.
     */
    public Object scope;

    public NavigateToMainContinuation(final Continuation continuation, final WelcomeViewModel welcomeViewModel) {
        super(2, continuation);
        this.navigator = welcomeViewModel;
    }

    @Override
    public final Continuation create(Object o, final Continuation continuation) {
        // Each run works on a fresh instance, so the scope of one call is never shared with
        // another.
        final NavigateToMainContinuation navigateToMainContinuation = new NavigateToMainContinuation(continuation, this.navigator);
        navigateToMainContinuation.scope = o;
        return navigateToMainContinuation;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((NavigateToMainContinuation) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
        // Returns dismiss directly rather than the body's return value. Both are the same
        // constant.
        return WelcomeEvent.dismiss;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultUtils.throwOnFailure(p1);

        final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The log line is written before handleAuthentication runs, so it appears even if that
        // call throws.
        AppLogger.instance.log("NavigateToMain");
        ((LocalAuthenticationManager) this.navigator.localAuthenticationManager).handleAuthentication(false);
        return WelcomeEvent.dismiss;
    }
}
