package forgotpassword;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.binding.ButtonFormBinding;

/**
 * Runs on each change of the email input. g ignores the emitted text, so j re-reads the field and
 * validation always sees what the field currently holds.
 */
public final class EmailTextCollector extends ub.i_2 implements Function2 {
    public final ForgotPasswordFragment $this_setupListeners;

    public EmailTextCollector(ForgotPasswordFragment forgotPasswordFragment, sb.e_2 continuation) {
        super(2, continuation);
        this.$this_setupListeners = forgotPasswordFragment;
    }

    @Override
    public final sb.e_2 g(Object value, sb.e_2 completion) {
        return new EmailTextCollector(this.$this_setupListeners, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object charSequence, Object continuation) {
        ((EmailTextCollector) g((CharSequence) charSequence, (sb.e_2) continuation)).j(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object j(Object $result) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        R2_2.n($result);
        ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel) this.$this_setupListeners.viewModelLazy.getValue();
        ButtonFormBinding binding = this.$this_setupListeners.binding;
        if (binding == null) {
            H5.j_2.x("binding");
            throw null;
        }
        // String.valueOf turns a null Editable into "null", so the validation action always
        // receives a non-null string.
        String str = String.valueOf(binding.inputField.getText());
        viewModel.launchWithState(new EmailValidationAction(viewModel, str, null), null);
        return Unit.INSTANCE;
    }
}
