/*
 * Implements ActionInvoker with a stored kind code. invoke passes its argument to
 * ComposeHelpers.throwIfNotNull and then throws a NullPointerException, whichever kind was given.
 */
package app.util;

import app.consent.compose.ComposeHelpers;
import app.dispatch.ConfirmEmailViewModel;
import app.functions.ActionInvoker;
import app.model.ModelOptions;

public final class FunctionalHandler implements ActionInvoker {
    public final int kind;

    /**
     * Only the last int is stored; the view model, the options and the state arguments are
     * dropped.
     */
    public FunctionalHandler(ConnectionFilterState connectionFilterState, ConfirmEmailViewModel confirmEmailViewModel, ModelOptions modelOptions, int i) {
        this.kind = i;
    }

    @Override // app.functions.ActionInvoker
    public final void invoke(Object result) {
        int i = this.kind;
        ComposeHelpers.throwIfNotNull(result);
        switch (i) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }
}
