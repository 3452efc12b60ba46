/*
 * Implements ActionInvoker with a kind code chosen at construction. invoke hands its argument to
 * ComposeHelpers.throwIfNotNull and then, whatever the kind, throws a NullPointerException through
 * throw null.
 */
package app.util;

import app.consent.compose.ComposeHelpers;
import app.functions.ActionInvoker;
import app.model.ModelTransform;

public final class ActionHandler implements ActionInvoker {
    public final int kind;

    /**
     * Only the int is kept, as kind; the filter state and transform arguments are not stored.
     */
    public ActionHandler(int i, ConnectionFilterState connectionFilterState, ModelTransform modelTransform) {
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
