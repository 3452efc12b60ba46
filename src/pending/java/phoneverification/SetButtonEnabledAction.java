/*
 * Coroutine step that enables or disables a button held in the phone-verification fragment's
 * binding. create copies the fragment and flag into a new instance, and invoke runs it at once. A
 * null binding makes it throw an uninitialized-property exception. The binding member is cast to
 * Button, so it must hold one.
 */
package phoneverification;

import android.widget.Button;

import androidx.appcompat.widget.w1_2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.util4.ResultKt;
import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lang.Checks;

import scope.CoroutineScope;

public final class SetButtonEnabledAction extends SuspendLambda implements Function2 {
    public final PhoneVerificationFragment view;
    /**
     * Fixed at construction and carried into each copy made by create.
     */
    public final boolean enabled;

    public SetButtonEnabledAction(PhoneVerificationFragment view, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        return new SetButtonEnabledAction(view, enabled, continuation);
    }

    @Override
    public final Object invoke(Object input, Object object) {
        SetButtonEnabledAction action = (SetButtonEnabledAction)create((CoroutineScope) input, (Continuation)object);
        Unit result = Unit.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the button is changed.
        ResultKt.throwOnFailure(result);

        w1_2 binding = view.binding;

        if (binding != null) {
            ((Button) binding.h).setEnabled(enabled);
            return Unit.INSTANCE;
        }

        Checks.throwUninitialized("binding");
        throw null;
    }
}
