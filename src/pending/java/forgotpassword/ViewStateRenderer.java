/*
 * Coroutine body that renders each incoming ViewState onto the forgot-password form and ignores
 * any state that is not a ForgotPasswordViewState. g stores the state in L$0 on a fresh instance,
 * and invoke runs it at once. The error text, input and button enablement, button visibility and
 * progress bar are all driven by validEmail and loading. The binding is re-read before each step,
 * and rendering stops with an exception when it is null.
 */
package forgotpassword;

import android.widget.Button;
import android.widget.ProgressBar;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dialog.OnClickDispatcher;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

import app.ui.binding.ButtonFormBinding;

import app.consent.state.ViewState;

public final class ViewStateRenderer extends ub.i_2 implements Function2 {
    public Object L$0;
    public final ForgotPasswordFragment this$0;

    public ViewStateRenderer(ForgotPasswordFragment forgotPasswordFragment, sb.e_2 continuation) {
        super(2, continuation);
        this.this$0 = forgotPasswordFragment;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 completion) {
        ViewStateRenderer viewStateRenderer = new ViewStateRenderer(this.this$0, completion);
        viewStateRenderer.L$0 = obj;
        return viewStateRenderer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object viewState, Object continuation) {
        ((ViewStateRenderer) g((ViewState) viewState, (sb.e_2) continuation)).j(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object j(Object $result) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        R2_2.n($result);
        ViewState state = (ViewState) this.L$0;
        if (state instanceof ForgotPasswordViewState) {
            ButtonFormBinding binding = this.this$0.binding;
            if (binding == null) {
                H5.j_2.x("binding");
                throw null;
            }
            ForgotPasswordViewState forgotPasswordViewState = (ForgotPasswordViewState) state;
            // A null error clears the layout's error, so a valid e-mail removes any earlier
            // message, while an invalid one shows the resource text.
            String str = forgotPasswordViewState.validEmail ? null : this.this$0.getString(2132017572);
            binding.inputLayout.setError(str);
            ButtonFormBinding binding2 = this.this$0.binding;
            if (binding2 == null) {
                H5.j_2.x("binding");
                throw null;
            }
            // The input is locked while loading, so the e-mail cannot be edited during a load.
            binding2.inputField.setEnabled(!forgotPasswordViewState.loading);
            ButtonFormBinding binding3 = this.this$0.binding;
            if (binding3 == null) {
                H5.j_2.x("binding");
                throw null;
            }
            // The button follows validEmail only. With validEmail true and loading true it stays
            // enabled, but it is hidden further down.
            binding3.continueButton.setEnabled(forgotPasswordViewState.validEmail);
            ButtonFormBinding binding4 = this.this$0.binding;
            if (binding4 == null) {
                H5.j_2.x("binding");
                throw null;
            }
            // A new listener is attached on every render, replacing the previous one rather than
            // adding a second.
            binding4.continueButton.setOnClickListener(new OnClickDispatcher(22, this.this$0));
            ButtonFormBinding binding5 = this.this$0.binding;
            if (binding5 == null) {
                H5.j_2.x("binding");
                throw null;
            }
            binding5.continueButton.setEnabled(forgotPasswordViewState.validEmail);
            ButtonFormBinding binding6 = this.this$0.binding;
            if (binding6 == null) {
                H5.j_2.x("binding");
                throw null;
            }
            Button continueButton = binding6.continueButton;
            H5.j_2.k(continueButton, "continueButton");
            // Loading swaps the button for the progress bar. For example, loading true hides the
            // button and shows the bar. Loading false, which every validation state sets, shows
            // the button and hides the bar.
            ViewUtils2.setVisible(continueButton, !forgotPasswordViewState.loading);
            ButtonFormBinding binding7 = this.this$0.binding;
            if (binding7 == null) {
                H5.j_2.x("binding");
                throw null;
            }
            ProgressBar progressBar = binding7.progressBar;
            H5.j_2.k(progressBar, "progressBar");
            ViewUtils2.setVisible(progressBar, forgotPasswordViewState.loading);
        }
        return Unit.INSTANCE;
    }
}
