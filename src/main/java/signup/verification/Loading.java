/*
 * State with no data, reused through the shared INSTANCE.
 */
package signup.verification;

public final class Loading extends EmailConfirmState {

    public static final Loading INSTANCE = new Loading();
}
