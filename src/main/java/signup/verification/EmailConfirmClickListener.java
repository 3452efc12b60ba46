/*
 * A single click listener class serves two buttons of the email confirmation fragment, told apart
 * by actionId, and turns a click into a view model event.
 */
package signup.verification;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import nz.co.dravonia.app.ui.welcome.signup.emailconfirm.EmailConfirmFragment;

public final class EmailConfirmClickListener implements View.OnClickListener {
    public final int actionId;
    public final EmailConfirmFragment fragment;

    public EmailConfirmClickListener(EmailConfirmFragment emailConfirmFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = emailConfirmFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 resends the code, any other id submits the entered code
        switch (this.actionId) {
            case 0:
                this.fragment.getViewModel().onEvent(ResendCodeClicked.INSTANCE);
                return;
            default:
                // String.valueOf turns a null text into the string "null", so the submitted code
                // is never a null reference. The text is read at click time.
                this.fragment.getViewModel().onEvent(new ConfirmEmailSelected(String.valueOf(this.fragment.getBinding().codeInput.getText())));
                return;
        }
    }
}
