package forgotpassword;

import app.util4.R2_2;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.infrastructure.utils.EmailPatternHolder;

/**
 * Checks the given text against the shared email pattern and publishes a fresh state. loading is
 * always reset to false here.
 */
public final class EmailValidationAction extends ub.i_2 implements Function1 {
    public final String $it;
    public final ForgotPasswordViewModel this$0;

    public EmailValidationAction(ForgotPasswordViewModel forgotPasswordViewModel, String str, sb.e_2 continuation) {
        super(1, continuation);
        this.this$0 = forgotPasswordViewModel;
        this.$it = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        new EmailValidationAction(this.this$0, this.$it, (sb.e_2) obj).j(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object j(Object $result) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        R2_2.n($result);
        String str = this.$it;
        Pattern pattern = EmailPatternHolder.EMAIL_PATTERN;
        // matches() requires the whole text to fit the pattern, not just a part of it.
        ForgotPasswordViewState forgotPasswordViewState = new ForgotPasswordViewState(str, EmailPatternHolder.EMAIL_PATTERN.matcher(str).matches(), false);
        this.this$0.setState(forgotPasswordViewState);
        return Unit.INSTANCE;
    }
}
