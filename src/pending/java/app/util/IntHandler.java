/*
 * Implements ActionInvoker with a stored kind code. invoke passes its argument to
 * ComposeHelpers.throwIfNotNull and then throws a NullPointerException for each of the kinds.
 */
package app.util;

import app.consent.compose.ComposeHelpers;
import app.functions.ActionInvoker;

public final class IntHandler implements ActionInvoker {
    public final int kind;

    /**
     * The first int is ignored and the second becomes kind, so new IntHandler(s, 7, 2) has kind 2.
     */
    public IntHandler(ConnectionFilterState connectionFilterState, int i, int i2) {
        this.kind = i2;
    }

    @Override // app.functions.ActionInvoker
    public final void invoke(Object result) {
        int i = this.kind;
        ComposeHelpers.throwIfNotNull(result);
        switch (i) {
            case 0:
                throw null;
            case 1:
                throw null;
            case 2:
                throw null;
            case 3:
                throw null;
            default:
                throw null;
        }
    }
}
