/*
 * Implements ActionInvoker, and the constructor overload used decides the kind. invoke passes its
 * argument to ComposeHelpers.throwIfNotNull and then throws a NullPointerException.
 */
package app.util;

import app.consent.compose.ComposeHelpers;
import app.functions.ActionInvoker;

public final class LongHandler implements ActionInvoker {
    public final int kind;

    /**
     * Argument order picks the kind: this (int, long) form gives kind 0 and the (long, int) form
     * below gives kind 1. The argument values themselves are not stored.
     */
    public LongHandler(ConnectionFilterState connectionFilterState, int i, long j) {
        this.kind = 0;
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

    public LongHandler(ConnectionFilterState connectionFilterState, long j, int i) {
        this.kind = 1;
    }
}
