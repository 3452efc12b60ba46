/*
 * Event with no data; EmailConfirmClickListener sends INSTANCE for action id 0.
 */
package signup.verification;


public final class ResendCodeClicked extends EmailConfirmEvent {

    public static final ResendCodeClicked INSTANCE = new ResendCodeClicked();
}
