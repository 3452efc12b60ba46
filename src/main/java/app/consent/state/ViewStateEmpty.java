/*
 * A single shared ViewState; the renderer matches against this instance to show the empty message.
 */
package app.consent.state;

public final class ViewStateEmpty extends ViewState {
    public static final ViewStateEmpty instance = new ViewStateEmpty();

    public final String toString() {
        return "ViewState.Empty";
    }
}
