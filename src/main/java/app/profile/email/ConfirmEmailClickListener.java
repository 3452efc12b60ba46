/*
 * One listener class serves two buttons of the confirmation fragment, and each click turns
 * fragment state into an event for the fragment's EmailConfirmationViewModel. The resend path
 * needs only the email. The confirm path gathers the email, the typed code, the pending
 * verification id and the verified flag.
 */
package app.profile.email;

import android.view.View;

import app.ui.conversation.ConversationScreensKt;

// id 0 resends the code, any other id confirms the entered code.
public final class ConfirmEmailClickListener implements View.OnClickListener {
    public final int id;
    public final ConfirmEmailFragment fragment;

    public ConfirmEmailClickListener(ConfirmEmailFragment confirmEmailFragment, int id) {
        super();
        this.id = id;
        this.fragment = confirmEmailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                ConfirmEmailFragment fragment = this.fragment;
                ConversationScreensKt.checkParameterNotNull(fragment, "this$0");
                // Resend sends only the fragment's current email and reads no typed code.
                fragment.getViewModel().onEvent(new ResendCodeEvent(fragment.getEmail()));
                return;
            }
            default: {
                ConfirmEmailFragment fragment = this.fragment;
                ConversationScreensKt.checkParameterNotNull(fragment, "this$0");
                EmailConfirmationViewModel viewModel = fragment.getViewModel();
                String email = fragment.getEmail();
                // String.valueOf turns a null field text into the string "null" rather than
                // failing.
                String code = String.valueOf(fragment.getBinding().emailField.getText());
                String verificationId = fragment.pendingEmail;
                // pendingEmail holds the verification id; if it is still unset, the click ends in
                // an exception and no event is sent.
                if (verificationId == null) {
                    ConversationScreensKt.throwUninitialized("verificationId");
                    throw null;
                }
                boolean isVerified = fragment.isVerified();
                viewModel.onEvent(new ConfirmSelectedEvent(email, code, verificationId, isVerified));
                return;
            }
        }
    }
}
