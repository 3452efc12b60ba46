/*
 * Stateless singleton verify state, reached only through INSTANCE.
 */
package app.profile.email;

public final class SendingState extends VerifyState {
    public static final SendingState INSTANCE = new SendingState();
}
