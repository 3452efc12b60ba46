package app.consent.state;

/**
 * Base of the one-shot events a dialog sends back to its screen: its primary or secondary action,
 * or its dismissal.
 */
public abstract class ViewEventDialog extends ForgotPasswordEvent {
}
