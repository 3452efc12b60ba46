/*
 * Coroutine body that re-validates the e-mail each time the fragment's text input emits. Each run
 * reads the current text straight from the fragment's binding and passes it to the view model
 * inside a new EmailValidationAction, started through launchWithState. invoke builds a fresh
 * instance through create and runs invokeSuspend at once, so the body never suspends and always
 * returns Unit.
 */
package forgotpassword;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.binding.ButtonFormBinding;

public final class EmailTextCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ForgotPasswordFragment $this_setupListeners;

    public EmailTextCollector(ForgotPasswordFragment forgotPasswordFragment, Continuation continuation) {
        super(2, continuation);
        this.$this_setupListeners = forgotPasswordFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The emitted value is not kept. Only the fragment reference and the completion go into
        // the new instance, which is why invokeSuspend reads the text from the binding instead.
        return new EmailTextCollector(this.$this_setupListeners, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object charSequence, Object continuation) {
        ((EmailTextCollector) create((CharSequence) charSequence, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        ForgotPasswordViewModel viewModel = this.$this_setupListeners.viewModelLazy.getValue();
        ButtonFormBinding binding = this.$this_setupListeners.binding;
        // A null binding field ends the run here with an UninitializedPropertyAccessException,
        // before any validation is started.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // String.valueOf turns a null text into the string "null", so the validator always
        // receives a non-null argument.
        String str = String.valueOf(binding.inputField.getText());
        viewModel.launchWithState(new EmailValidationAction(viewModel, str, null), null);
        return Unit.INSTANCE;
    }
}
