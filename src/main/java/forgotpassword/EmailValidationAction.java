/*
 * One-shot action that turns a typed e-mail string into a new ForgotPasswordViewState and
 * publishes it on the view model. invoke copies the captured view model and text into a new
 * instance and runs its body immediately, so nothing suspends.
 */
package forgotpassword;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.infrastructure.utils.EmailPatternHolder;

public final class EmailValidationAction extends SuspendLambda implements Function1<Object, Object> {
    public final String $it;
    public final ForgotPasswordViewModel this$0;

    public EmailValidationAction(ForgotPasswordViewModel forgotPasswordViewModel, String str, Continuation continuation) {
        super(1, continuation);
        this.this$0 = forgotPasswordViewModel;
        this.$it = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        new EmailValidationAction(this.this$0, this.$it, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        String str = this.$it;
        Pattern pattern = EmailPatternHolder.pattern;
        // matches() requires the whole string to fit the shared pattern, not just a substring.
        // loading is always false here, so each keystroke also clears any loading flag set
        // earlier.
        ForgotPasswordViewState forgotPasswordViewState = new ForgotPasswordViewState(str, EmailPatternHolder.pattern.matcher(str).matches(), false);
        this.this$0.setState(forgotPasswordViewState);
        return Unit.INSTANCE;
    }
}
