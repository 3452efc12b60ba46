package app.util4;

/**
 * A user event of the confirm-email screen, handled by EmailConfirmationViewModel.onEvent:
 * code entered, confirm selected or resend code.
 */
public abstract class EmailConfirmationEvent {
}
