package profile;

import app.consent.state.ForgotPasswordEvent;

/**
 * Event of the contact profile sheet: loading the profile failed for lack of a connection and can
 * be retried; the sheet tells the user to check the internet connection.
 */
public final class ProfileRetryEvent extends ForgotPasswordEvent {
    /** Shared instance; the class has no fields. */
    public static final ProfileRetryEvent instance = new ProfileRetryEvent();
}
