package signup.verification;

/**
 * User event of the confirm-email screen (ConfirmEmailSelected, CodeTextChanged, ResendCodeClicked), handled by EmailVerificationViewModel.onEvent.
 */
public abstract class EmailConfirmEvent {
}
