/*
 * A single shared ViewState whose toString returns ViewState.None.
 */
package app.consent.state;

public final class ViewStateNone extends ViewState {
    public static final ViewStateNone instance = new ViewStateNone();

    public final String toString() {
        return "ViewState.None";
    }
}
