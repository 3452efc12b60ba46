/*
 * Coroutine body that sends the user on after a successful login. It first tells the local
 * authentication manager that authentication succeeded, then takes one of three paths. With a
 * temporary password, it launches CreatePasswordActivity through the fragment's
 * createPasswordLauncher. Otherwise, if the set-PIN preference is on, it opens the set-PIN screen
 * through the navigator. Failing both, it finishes the activity with a null fingerprint status.
 * create copies the presenter and password into a fresh instance for each run.
 */
package app.ui.signin;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.ResultKt;

import app.notifications2.LocalAuthenticationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutine.CoroutineState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ui.conversation.ConversationScreensKt;
import navigation.IntentNavigator;
import navigation.Navigator2;
import preferences.DevicePrefs;

import nz.co.dravonia.app.ui.welcome.createPassword.CreatePasswordActivity;

public final class NavigateAfterLoginLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String tempPassword;
    /**
     * Set by create from the scope argument.
     */
    public Object coroutineScope;
    public final SignInPresenter presenter;

    public NavigateAfterLoginLambda(Continuation continuation, SignInPresenter presenter, String tempPassword) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, continuation);
        this.presenter = presenter;
        this.tempPassword = tempPassword;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NavigateAfterLoginLambda lambda = new NavigateAfterLoginLambda(continuation, presenter, tempPassword);
        lambda.coroutineScope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new instance holding this scope, then runs the body once with Unit as the
        // resumed result.
        return ((NavigateAfterLoginLambda) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any navigation happens.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScope;
        SignInPresenter presenter = this.presenter;
        ((LocalAuthenticationManager) presenter.localAuthenticationManager).handleAuthentication(true);
        SignInView view = presenter.getView();
        if (tempPassword != null) {
            String password = tempPassword;
            SignInFragment signInFragment = (SignInFragment) view;
            // Only the presence of navigator is checked on this path. The launch goes through
            // createPasswordLauncher, and its result comes back to SignInResultCallback with id 0.
            if (signInFragment.navigator != null) {
                Context requireContext = signInFragment.requireContext();
                ConversationScreensKt.requireNotNullConcat(requireContext, "requireContext(...)");
                ActivityResultLauncher resultLauncher = signInFragment.createPasswordLauncher;
                ConversationScreensKt.checkParameterNotNull(resultLauncher, "resultLauncher");
                Intent intent = new Intent(requireContext, CreatePasswordActivity.class);
                // CreatePasswordActivity receives the temporary password under this extra key.
                intent.putExtra("CreatePasswordActivityTempPw", password);
                resultLauncher.launch(intent);
            } else {
                ConversationScreensKt.throwUninitialized("navigator");
                throw null;
            }
        } else if (((DevicePrefs) presenter.deviceSettingsProvider).prefs.getBoolean("key-show-set-pin-after-login", true)) {
            SignInFragment signInFragment2 = (SignInFragment) presenter.getView();
            Navigator2 navigator = signInFragment2.navigator;
            // The result from setPinLauncher comes back to SignInResultCallback with id 1, which
            // finishes the activity.
            if (navigator != null) {
                Context requireContext2 = signInFragment2.requireContext();
                ConversationScreensKt.requireNotNullConcat(requireContext2, "requireContext(...)");
                ((IntentNavigator) navigator).openSetPin(requireContext2, true, signInFragment2.setPinLauncher);
            } else {
                ConversationScreensKt.throwUninitialized("navigator");
                throw null;
            }
        } else {
            ((SignInFragment) presenter.getView()).finishWithLoginStatus(null);
        }
        // Returns the view read before branching rather than Unit.
        return view;
    }
}
