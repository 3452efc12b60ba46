/*
 * Stateless singleton verify state, always used via INSTANCE.
 */
package app.profile.email;

public final class VerifiedState extends VerifyState {
    public static final VerifiedState INSTANCE = new VerifiedState();
}
