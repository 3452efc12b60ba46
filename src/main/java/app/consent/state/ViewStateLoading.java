/*
 * A single shared ViewState; the renderer shows the progress bar only for this instance.
 */
package app.consent.state;

public final class ViewStateLoading extends ViewState {
    public static final ViewStateLoading instance = new ViewStateLoading();

    public final String toString() {
        return "ViewState.Loading";
    }
}
