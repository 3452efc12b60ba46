/*
 * Stateless verification action for a finished capture, used through its shared instance.
 */
package app.ui.verification;

public final class VerificationCompletedAction extends VerificationAction {
    public static final VerificationCompletedAction instance = new VerificationCompletedAction();
}
