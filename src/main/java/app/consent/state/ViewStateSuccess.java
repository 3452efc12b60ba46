/*
 * A single shared ViewState whose toString returns ViewState.Success.
 */
package app.consent.state;

public final class ViewStateSuccess extends ViewState {
    public static final ViewStateSuccess instance = new ViewStateSuccess();

    public final String toString() {
        return "ViewState.Success";
    }
}
