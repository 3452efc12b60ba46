/*
 * A selection holder whose state starts as a SelectionState built with false.
 */
package app.ui.adapters;

import app.flow.SelectionHolder;
import app.flow.SelectionState;

public final class DefaultSelectionHolder extends SelectionHolder {
    public DefaultSelectionHolder() {
        state = new SelectionState(false);
    }
}
