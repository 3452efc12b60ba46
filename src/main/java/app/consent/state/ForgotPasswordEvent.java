package app.consent.state;

/**
 * Base of the one-shot events a view model sends to its screen (Success, Loading, errors...).
 */
public abstract class ForgotPasswordEvent {
}
