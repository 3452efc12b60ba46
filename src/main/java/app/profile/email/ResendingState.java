/*
 * Stateless singleton verify state, shared through INSTANCE.
 */
package app.profile.email;

public final class ResendingState extends VerifyState {
    public static final ResendingState INSTANCE = new ResendingState();
}
