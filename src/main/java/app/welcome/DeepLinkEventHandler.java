/*
 * A coroutine step that reacts to one welcome-screen event by driving AuthenticationActivity.
 * Login and sign-in events launch SignInActivity, and sign-up launches SignUpActivity, each
 * through the activity's own result launcher. Dismiss sends a data-less OK result to
 * handleAuthResult. openDialog swaps in a new LandingPageFragment. Any other event is ignored.
 * create copies the activity into a fresh instance that holds the event, and invoke runs that
 * instance's body straight away.
 */
package app.welcome;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.consent.state.ForgotPasswordEvent;

import timber.log.Timber;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.ui.welcome.AuthenticationActivity;
import nz.co.dravonia.app.ui.welcome.signin.SignInActivity;
import nz.co.dravonia.app.ui.welcome.signup.SignUpActivity;

import videocall.BaseActivity;

public final class DeepLinkEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final AuthenticationActivity activity;

    public DeepLinkEventHandler(final AuthenticationActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Each event gets a new handler instance, so the stored event is never shared between two
     * calls.
     */
    @Override
    public final Continuation create(Object e, final Continuation continuation) {
        final DeepLinkEventHandler deepLinkEventHandler = new DeepLinkEventHandler(this.activity, continuation);
        deepLinkEventHandler.event = e;
        return deepLinkEventHandler;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final DeepLinkEventHandler handler = (DeepLinkEventHandler) this.create((ForgotPasswordEvent) o, (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke drops its return value and always returns Unit.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows when the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure(p1);

        final ForgotPasswordEvent event = (ForgotPasswordEvent) this.event;
        final Timber.Forest instance = Timber.Forest;
        instance.d("event " + event);
        final AuthenticationActivity activity = this.activity;
        // The comparison goes through equals on the WelcomeEvent constants, and both open events
        // take the same sign-in path.
        if (Intrinsics.areEqual(event, WelcomeEvent.openLogin) || Intrinsics.areEqual(event, WelcomeEvent.openSignIn)) {
            // A Timber tag applies only to the next log call, so each branch sets it again before
            // its debug line.
            instance.tag("deepLinkTracking");
            instance.d("1");
            final ActivityResultLauncher launcher = activity.signInLauncher;
            Intrinsics.checkNotNullParameter(launcher, "resultLauncher");
            launcher.launch(new Intent(activity, SignInActivity.class));
        } else if (Intrinsics.areEqual(event, WelcomeEvent.openSignUp)) {
            instance.tag("deepLinkTracking");
            instance.d("2");
            final ActivityResultLauncher launcher = activity.signUpLauncher;
            Intrinsics.checkNotNullParameter(launcher, "resultLauncher");
            launcher.launch(new Intent(activity, SignUpActivity.class));
        } else {
            if (Intrinsics.areEqual(event, WelcomeEvent.dismiss)) {
                instance.tag("deepLinkTracking");
                instance.d("3");
                final int flags = AuthenticationActivity.DEFAULT_FLAGS;
                // dismiss: a signed-in user was let in by local authentication; the first commit's
                // close(null) here is the screen's own navigate(null) (opens MainActivity, closes the
                // stack), reached through handleAuthResult with a result carrying no data.
                activity.handleAuthResult(new androidx.activity.result.ActivityResult(android.app.Activity.RESULT_OK, null));
                return Unit.INSTANCE;
            }
            // Events such as other or READY end here without any effect.
            if (!Intrinsics.areEqual(event, WelcomeEvent.openDialog)) {
                return Unit.INSTANCE;
            }
            instance.tag("deepLinkTracking");
            instance.d("4");
            final int flags = AuthenticationActivity.DEFAULT_FLAGS;
            final LandingPageFragment landingPageFragment = new LandingPageFragment();
            // The Throwable is made only to log a stack trace at error level next to the message;
            // nothing throws it.
            final Throwable t = new Throwable();
            instance.e(t, "newInstance");
            // Calls the default-argument version of changeFragment with the new landing fragment
            // and both flags false.
            BaseActivity.changeFragment$default(activity, landingPageFragment, false, false, 14);
        }
        return Unit.INSTANCE;
    }
}
