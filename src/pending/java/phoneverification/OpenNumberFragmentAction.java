/*
 * Coroutine step that moves the phone-verification flow to the code-entry screen. It reaches the
 * host activity through the fragment's listener, builds a VerificationCodeFragment whose arguments
 * carry the activity's phone number under "args.phone-number", and passes it to
 * BaseActivity.changeFragment. When listener is null, as after detach, nothing happens and Unit is
 * returned.
 */
package phoneverification;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.util4.ResultKt;
import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lang.Checks;

import nz.co.dravonia.app.ui.verification.phone.PhoneVerificationActivity;

import scope.CoroutineScope;

import videocall.BaseActivity;

public final class OpenNumberFragmentAction extends SuspendLambda implements Function2 {
    public final PhoneVerificationFragment view;

    public OpenNumberFragmentAction(PhoneVerificationFragment view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        return new OpenNumberFragmentAction(view, continuation);
    }

    @Override
    public final Object invoke(Object input, Object object) {
        OpenNumberFragmentAction action = (OpenNumberFragmentAction)create((CoroutineScope) input, (Continuation)object);
        Unit result = Unit.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        HostActivityRef listener = view.listener;
        if (listener != null) {
            // Relies on the host being a PhoneVerificationActivity; any other HostActivityRef
            // throws ClassCastException.
            PhoneVerificationActivity activity = (PhoneVerificationActivity) listener;
            int flag = VerificationCodeFragment.FLAG;
            String number = activity.phoneNumber;
            // The number is checked before use, so the activity must already hold it when this
            // step runs.
            Checks.checkNotNull(number);
            Fragment fragment = new VerificationCodeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("args.phone-number", number);
            fragment.setArguments(bundle);
            BaseActivity.changeFragment(activity, fragment, true, true, 4);
        }
        return Unit.INSTANCE;
    }
}
