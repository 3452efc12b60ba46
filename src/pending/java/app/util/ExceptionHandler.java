/*
 * Implements ActionInvoker with a kind code from its constructor. invoke hands the argument to
 * ComposeHelpers.throwIfNotNull and then throws a NullPointerException for every kind.
 */
package app.util;

import app.consent.compose.ComposeHelpers;
import app.functions.ActionInvoker;

public final class ExceptionHandler implements ActionInvoker {
    public final int kind;

    /**
     * The exception argument is not kept; only the trailing int is stored.
     */
    public ExceptionHandler(ConnectionFilterState connectionFilterState, Exception exception, int i) {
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
