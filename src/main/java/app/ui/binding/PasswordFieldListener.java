package app.ui.binding;

import app.account.ui.PasswordFormState;

/**
 * Two-way binding of the change-password form's fields (ForgotPasswordBinding2): after an edit, copies the field's
 * text into the bound PasswordFormState and notifies its property (6 currentPassword from emailInput, 23 newPassword
 * from passwordInput, 3 confirmPassword from emailInput2). With no state bound, the edit is not copied.
 */
public final class PasswordFieldListener implements Runnable {
    private final ForgotPasswordBinding2 binding;
    private final int fieldId;

    public PasswordFieldListener(ForgotPasswordBinding2 binding, int fieldId) {
        this.binding = binding;
        this.fieldId = fieldId;
    }

    @Override
    public void run() {
        PasswordFormState state = binding.actionListener;
        if (state == null) {
            return;
        }
        if (fieldId == 6) {
            state.currentPassword = String.valueOf(binding.emailInput.getText());
        } else if (fieldId == 23) {
            state.newPassword = String.valueOf(binding.passwordInput.getText());
        } else {
            state.confirmPassword = String.valueOf(binding.emailInput2.getText());
        }
        state.notifyPropertyChanged(fieldId);
    }
}
