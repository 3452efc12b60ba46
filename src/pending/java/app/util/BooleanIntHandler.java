/*
 * Implements ActionInvoker with a stored kind. invoke passes its argument to
 * ComposeHelpers.throwIfNotNull and then throws a NullPointerException for every kind.
 */
package app.util;

import app.consent.compose.ComposeHelpers;
import app.functions.ActionInvoker;

public final class BooleanIntHandler implements ActionInvoker {
    public final int kind;

    /**
     * Of the two ints, only the last one becomes kind.
     */
    public BooleanIntHandler(ConnectionFilterState connectionFilterState, boolean z, int i, int i2) {
        this.kind = i2;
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
