/*
 * Coroutine body that reacts to each view state emitted for the confirm email fragment by
 * navigating. A success state moves to workspace details, carrying the email and the fragment's
 * pending verification id. An empty state asks the injected navigator to open workspace creation
 * from the hosting activity. Any other state does nothing. Each emission gets a fresh handler,
 * with the state stored in a field before the body runs.
 */
package ralnorel;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import kotlin.ResultKt;

import app.consent.state.ViewStateEmpty;
import app.consent.state.ViewStateSuccess;
import app.consent.state.ViewState;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.clean.presentation.workspace.RalnoRelConfirmEmailFragment;
import nz.co.dravonia.app.infrastructure.models.EmailVerification;

import app.coroutines.internal.SuspendLambda;

import androidx.navigation.NavController;

import app.coroutine.CoroutineState;

import kotlin.coroutines.Continuation;

import navigation.Navigator2;
import navigation.IntentNavigator;

import app.either.Left;

public final class ConfirmEmailEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view state being handled; create sets it before invokeSuspend reads it.
     */
    public Object state;
    public final RalnoRelConfirmEmailFragment $fragment;

    public ConfirmEmailEventHandler(RalnoRelConfirmEmailFragment ralnoRelConfirmEmailFragment, Continuation continuation) {
        super(2, continuation);
        this.$fragment = ralnoRelConfirmEmailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConfirmEmailEventHandler confirmEmailEventHandler = new ConfirmEmailEventHandler(this.$fragment, continuation);
        // Binding the incoming value here is what lets invokeSuspend see it. A handler built by
        // the constructor alone has a null state.
        confirmEmailEventHandler.state = obj;
        return confirmEmailEventHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object viewState, Object continuation) {
        // The body never suspends, so it runs to completion here and Unit is returned directly.
        ConfirmEmailEventHandler confirmEmailEventHandler = (ConfirmEmailEventHandler) create((ViewState) viewState, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        confirmEmailEventHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; a normal resumption passes Unit.
        ResultKt.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.state;
        if (Intrinsics.areEqual(viewState, ViewStateSuccess.instance)) {
            NavController fragmentNavigator = NavHostFragment.findNavController(this.$fragment);
            String email = this.$fragment.getEmail();
            // pendingEmail supplies the verification id. If it was never set, the
            // uninitialized-property exception is thrown and no navigation happens.
            String verificationId = this.$fragment.pendingEmail;
            if (verificationId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("verificationId");
                throw null;
            }
            fragmentNavigator.navigate(new ActionWorkspaceDetails(new EmailVerification(email, verificationId)));
        } else if (Intrinsics.areEqual(viewState, ViewStateEmpty.instance)) {
            // The navigator is filled in by injection. If it is still null, the
            // uninitialized-property exception is thrown instead of opening anything.
            Navigator2 navigator2 = this.$fragment.helper;
            if (navigator2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
            // requireActivity throws if the fragment is detached. The activity is then passed as
            // the Left side of the either argument.
            FragmentActivity activity = this.$fragment.requireActivity();
            ((IntentNavigator) navigator2).openCreateWorkspace(new Left(activity), Integer.valueOf(1));
        }
        return Unit.INSTANCE;
    }
}
