/*
 * Stateless action that starts verification; handleEvent answers it by launching a response
 * coroutine.
 */
package app.ui.verification;

public final class VerificationStartAction extends VerificationAction {
    public static final VerificationStartAction instance = new VerificationStartAction();
}
