/*
 * Coroutine step that puts the phone-verification screen into its busy state. create copies the
 * fragment into a new instance, invoke builds and runs it at once, and invokeSuspend changes the
 * two views. Each of the two binding reads throws an uninitialized-property exception if the
 * binding is null, so the progress bar may already be visible when the second read fails.
 */
package phoneverification;

import android.widget.Button;
import android.widget.ProgressBar;

import nz.co.dravonia.app.databinding.FragmentPhoneVerificationBinding;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sets the progress bar to VISIBLE and the verify button to INVISIBLE (the start
 * of a verification request; HideProgressAction is the end). The scope argument is not kept.
 */
public final class ShowProgressAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fragment whose binding is changed; carried unchanged into each copy made by create.
     */
    public final PhoneVerificationFragment view;

    public ShowProgressAction(PhoneVerificationFragment view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        return new ShowProgressAction(view, continuation);
    }

    @Override
    public final Object invoke(Object input, Object object) {
        // invokeSuspend returns Unit or throws, so its result is ignored and Unit returned
        // directly.
        ShowProgressAction action = (ShowProgressAction)create((CoroutineScope) input, (Continuation)object);
        Unit result = Unit.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before either view is changed.
        ResultKt.throwOnFailure(result);

        PhoneVerificationFragment fragment = view;

        FragmentPhoneVerificationBinding binding = fragment.binding;

        if (binding != null) {
            ProgressBar bar = binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(bar, "progressBar");
            bar.setVisibility(0);

            FragmentPhoneVerificationBinding binding2 = fragment.binding;

            if (binding2 != null) {
                Button button = binding2.verifyCode;
                Intrinsics.checkNotNullExpressionValue(button, "verifyNumberButton");
                // 4 is View.INVISIBLE, so the button keeps its layout space while the progress bar
                // shows, and HideProgressAction can bring it back with VISIBLE.
                button.setVisibility(4);
                return Unit.INSTANCE;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
