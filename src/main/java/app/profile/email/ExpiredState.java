/*
 * Stateless singleton verify state, always used through its shared INSTANCE.
 */
package app.profile.email;

public final class ExpiredState extends VerifyState {
    public static final ExpiredState INSTANCE = new ExpiredState();
}
