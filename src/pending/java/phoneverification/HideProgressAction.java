package phoneverification;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.w1_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import scope.CoroutineScope;

/**
 * Coroutine body that sets the progress bar to VISIBLE and the verify button to INVISIBLE.
 */
public final class HideProgressAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhoneVerificationFragment view;

    public HideProgressAction(PhoneVerificationFragment view, Continuation continuation) {
        super(2, continuation);
        this.view = view;

    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        return new HideProgressAction(view, continuation);
    }

    @Override
    public final Object invoke(Object input, Object object) {
        // The result of invokeSuspend is discarded, so invoke always returns Unit.
        HideProgressAction action = (HideProgressAction) create((CoroutineScope) input, (Continuation)object);
        Unit result = Unit.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        PhoneVerificationFragment fragment = view;
        // binding is read again before each view. A null at either read throws through
        // throwUninitialized.
        w1_2 binding = fragment.binding;

        if (binding != null) {
            ProgressBar bar = (ProgressBar) binding.c;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bar, "progressBar");
            // 0 is View.VISIBLE.
            bar.setVisibility(0);

            w1_2 binding2 = fragment.binding;
            if (binding2 != null) {
                Button button = (Button) binding2.h;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "verifyNumberButton");
                // 4 is View.INVISIBLE, so the button keeps its space and the layout does not
                // shift.
                button.setVisibility(4);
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
