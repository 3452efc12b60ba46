package signup.verification;

/**
 * One-shot effect of the confirm-email screen (Idle, Error, NavigateToCreateAccount, CodeTimeout).
 */
public abstract class EmailConfirmEffect {
}
