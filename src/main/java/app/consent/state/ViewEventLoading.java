/*
 * A single shared ForgotPasswordEvent whose toString returns the fixed label ViewEvent.Loading.
 */
package app.consent.state;

public final class ViewEventLoading extends ForgotPasswordEvent {
    public static final ViewEventLoading instance = new ViewEventLoading();

    public final String toString() {
        return "ViewEvent.Loading";
    }
}
