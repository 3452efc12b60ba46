package signup.verification;

/**
 * State of the confirm-email screen (Loading, Success), held in EmailVerificationViewModel.viewState.
 */
public abstract class EmailConfirmState {
}
