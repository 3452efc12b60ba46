/*
 * Stateless singleton verify state, always used through its shared INSTANCE.
 */
package app.profile.email;

public final class CodeSentState extends VerifyState {
    public static final CodeSentState INSTANCE = new CodeSentState();
}
