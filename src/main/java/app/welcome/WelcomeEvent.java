/*
 * A fixed set of seven event singletons sent to the welcome screens. Each has its own instance,
 * and handlers tell them apart with equals.
 */
package app.welcome;

import app.consent.state.ForgotPasswordEvent;

public final class WelcomeEvent extends ForgotPasswordEvent {
    public static final WelcomeEvent dismiss;
    public static final WelcomeEvent openDialog;
    public static final WelcomeEvent openLogin;
    public static final WelcomeEvent openSignIn;
    public static final WelcomeEvent openSignUp;
    public static final WelcomeEvent other;
    /** Sent once the start-up storage check is done, so the splash screen may navigate on. */
    public static final WelcomeEvent READY;

    static {
        // Each constant is a separate object with no fields, so the order they are made in has no
        // effect.
        openDialog = new WelcomeEvent();
        dismiss = new WelcomeEvent();
        openSignIn = new WelcomeEvent();
        openLogin = new WelcomeEvent();
        openSignUp = new WelcomeEvent();
        other = new WelcomeEvent();
        READY = new WelcomeEvent();
    }
}
