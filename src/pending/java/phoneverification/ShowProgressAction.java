package phoneverification;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.w1_2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.util4.ResultKt;
import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lang.Checks;

import scope.CoroutineScope;

/**
 * Coroutine body that sets the progress bar to GONE and the verify button to VISIBLE. The scope
 * argument is not kept.
 */
public final class ShowProgressAction extends SuspendLambda implements Function2 {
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
        // The result of invokeSuspend is discarded, so invoke always returns Unit.
        ShowProgressAction action = (ShowProgressAction)create((CoroutineScope) input, (Continuation)object);
        Unit result = Unit.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        PhoneVerificationFragment fragment = view;

        // binding is read again before each view. A null at either read throws through
        // throwUninitialized, so this must run only while the view exists.
        w1_2 binding = fragment.binding;

        if (binding != null) {
            ProgressBar bar = (ProgressBar) binding.c;
            Checks.checkConcatArgument(bar, "progressBar");
            // 8 is View.GONE, so the bar takes no layout space.
            bar.setVisibility(8);

            w1_2 binding2 = fragment.binding;

            if (binding2 != null) {
                Button button = (Button) binding2.h;
                Checks.checkConcatArgument(button, "verifyNumberButton");
                // 0 is View.VISIBLE.
                button.setVisibility(0);
                return Unit.INSTANCE;
            } else {
                Checks.throwUninitialized("binding");
                throw null;
            }
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }
}
