/*
 * Implements ActionInvoker with a stored kind. invoke passes its argument to
 * ComposeHelpers.throwIfNotNull and then throws a NullPointerException for every kind.
 */
package app.util;

import app.consent.compose.ComposeHelpers;
import app.functions.ActionInvoker;

public final class StringHandler implements ActionInvoker {
    public final int kind;

    /**
     * The string is not kept; only the trailing int becomes kind.
     */
    public StringHandler(ConnectionFilterState connectionFilterState, String str, int i) {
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
