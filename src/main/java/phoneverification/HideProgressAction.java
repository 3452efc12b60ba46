/*
 * Coroutine step that restores the phone-verification screen after a request. create copies the
 * fragment reference into a new instance, invoke builds that instance and runs invokeSuspend at
 * once, and invokeSuspend does the view work. The binding is read twice; if either read finds it
 * null, an uninitialized-property exception is thrown before the later view is touched.
 */
package phoneverification;

import android.widget.Button;
import android.widget.ProgressBar;

import nz.co.dravonia.app.databinding.FragmentPhoneVerificationBinding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sets the progress bar to GONE and the verify button to VISIBLE (the end of
 * a verification request; ShowProgressAction is the start).
 */
public final class HideProgressAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment whose binding gets updated; passed unchanged into every copy made by create.
     */
    public final PhoneVerificationFragment view;

    public HideProgressAction(PhoneVerificationFragment view, Continuation continuation) {
        super(2, continuation);
        this.view = view;

    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // The scope argument is dropped; only the fragment carries over into the copy.
        return new HideProgressAction(view, continuation);
    }

    @Override
    public final Object invoke(Object input, Object object) {
        // invokeSuspend's return value is ignored and Unit returned, since its body returns Unit
        // or throws and never hands back the suspended marker.
        HideProgressAction action = (HideProgressAction) create((CoroutineScope) input, (Continuation)object);
        Unit result = Unit.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Fetched but never returned, because no step here suspends.
        Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any view is changed.
        ResultKt.throwOnFailure(result);

        PhoneVerificationFragment fragment = view;
        FragmentPhoneVerificationBinding binding = fragment.binding;

        if (binding != null) {
            ProgressBar bar = binding.progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bar, "progressBar");
            // 8 is View.GONE.
            bar.setVisibility(8);

            FragmentPhoneVerificationBinding binding2 = fragment.binding;
            if (binding2 != null) {
                Button button = binding2.verifyCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "verifyNumberButton");
                // 0 is View.VISIBLE, undoing the INVISIBLE state that ShowProgressAction leaves
                // the button in.
                button.setVisibility(0);
                return Unit.INSTANCE;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
