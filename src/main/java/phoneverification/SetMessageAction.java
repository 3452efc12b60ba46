/*
 * Coroutine step that puts a message into the phone-verification screen's message view and makes
 * links in it clickable. create copies the fragment and message into a new instance, invoke builds
 * that instance and runs it right away, and invokeSuspend does the view work. If the fragment's
 * binding is null at either read, an uninitialized-property exception is thrown.
 */
package phoneverification;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import nz.co.dravonia.app.databinding.FragmentPhoneVerificationBinding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.CoroutineScope;

public final class SetMessageAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhoneVerificationFragment view;
    /**
     * Shown as given; fixed in the constructor and carried into each copy by create.
     */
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
        // The scope is not kept; invokeSuspend's result is dropped and Unit returned, since this
        // body never suspends.
        SetMessageAction action = (SetMessageAction)create((CoroutineScope) input, (Continuation)object);
        Unit result = Unit.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the text is changed.
        ResultKt.throwOnFailure(result);

        PhoneVerificationFragment fragment = view;
        FragmentPhoneVerificationBinding binding = fragment.binding;

        if (binding != null) {
            binding.message.setText(message);

            FragmentPhoneVerificationBinding binding2 = fragment.binding;

            if (binding2 != null) {
                // Without this, link spans in the message would be displayed but would not respond
                // to taps.
                binding2.message.setMovementMethod(LinkMovementMethod.getInstance());
                return Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
