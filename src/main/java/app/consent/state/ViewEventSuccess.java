/*
 * A single shared ForgotPasswordEvent whose toString returns the fixed label ViewEvent.Success.
 */
package app.consent.state;

public final class ViewEventSuccess extends ForgotPasswordEvent {
    public static final ViewEventSuccess instance = new ViewEventSuccess();

    public final String toString() {
        return "ViewEvent.Success";
    }
}
