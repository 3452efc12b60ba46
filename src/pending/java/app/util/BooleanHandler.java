/*
 * Implements ActionInvoker with a kind code from its constructor. invoke passes the argument to
 * ComposeHelpers.throwIfNotNull and then throws a NullPointerException, whatever the kind.
 */
package app.util;

import app.consent.compose.ComposeHelpers;
import app.functions.ActionInvoker;

public final class BooleanHandler implements ActionInvoker {
    public final int kind;

    /**
     * Keeps only the trailing int as kind; the state and the boolean are not stored.
     */
    public BooleanHandler(ConnectionFilterState connectionFilterState, boolean z, int i) {
        this.kind = i;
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
            default:
                throw null;
        }
    }
}
