package app.ui.binding;

import app.ui.signin.SignInViewModel;

/**
 * Two-way binding of the sign-in form's text fields: after an edit, copies the field's trimmed
 * text into the bound SignInViewModel and notifies its property (10 username from emailInput, 26
 * password from nameInput). With no view model bound, the edit is not copied.
 */
public final class SignInFieldListener implements Runnable {
    private final ForgotPasswordBinding binding;
    private final int fieldId;

    public SignInFieldListener(ForgotPasswordBinding binding, int fieldId) {
        this.binding = binding;
        this.fieldId = fieldId;
    }

    @Override
    public void run() {
        SignInViewModel state = binding.uiState;
        if (state == null) {
            return;
        }
        if (fieldId == 10) {
            state.username = String.valueOf(binding.emailInput.getText()).trim();
        } else {
            state.password = String.valueOf(binding.nameInput.getText()).trim();
        }
        state.notifyPropertyChanged(fieldId);
    }
}
