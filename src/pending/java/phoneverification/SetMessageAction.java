package phoneverification;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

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
 * Coroutine body that puts message into the binding's text view and makes its links respond to
 * taps.
 */
public final class SetMessageAction extends SuspendLambda implements Function2 {
    public final PhoneVerificationFragment view;
    public final String message;

    public SetMessageAction(PhoneVerificationFragment view,String message, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.message = message;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        return new SetMessageAction(view, message, continuation);
    }

    @Override
    public final Object invoke(Object input, Object object) {
        // The result of invokeSuspend is discarded, so invoke always returns Unit.
        SetMessageAction action = (SetMessageAction)create((CoroutineScope) input, (Continuation)object);
        Unit result = Unit.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        PhoneVerificationFragment fragment = view;
        // A null binding at either read throws through throwUninitialized, so the trailing throw
        // null is never reached.
        w1_2 binding = fragment.binding;

        if (binding != null) {
            ((TextView)binding.d).setText(message);

            w1_2 binding2 = fragment.binding;

            if (binding2 != null) {
                ((TextView)binding2.d).setMovementMethod(LinkMovementMethod.getInstance());
                return Unit.INSTANCE;
            }
            Checks.throwUninitialized("binding");
            throw null;
        }
        Checks.throwUninitialized("binding");
        throw null;
    }

}
