/*
 * Stateless singleton verify result, always reached through its shared INSTANCE.
 */
package app.profile.email;

public final class InitialResult extends VerifyResult {
    public static final InitialResult INSTANCE = new InitialResult();
}
