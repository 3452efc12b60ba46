/*
 * A success state that holds a list as a plain Object. toString leaves the data out, and equality
 * is not overridden here.
 */
package app.consent.state;

import java.util.List;

public final class ViewStateSuccessWithData extends ViewState {
    public final Object data;

    public ViewStateSuccessWithData(List data) {
        this.data = data;
    }

    public final String toString() {
        return "ViewState.SuccessWithData";
    }
}
