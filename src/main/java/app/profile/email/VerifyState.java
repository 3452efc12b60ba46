package app.profile.email;

/**
 * One-shot result of the confirm-email screen (EmailConfirmationViewModel posts it, ConfirmEmailFragment
 * reacts to it): code sent, sending, resending, resend done, verified, expired, timed out or failed.
 */
public abstract class VerifyState {
}
