/*
 * Immutable holder grouping one ConfirmEmailEvent payload with three function objects, all stored
 * as given without null checks.
 */
package app.session;

import app.consent.compose.SwitchLambda;
import app.events.ConfirmEmailEvent;
import app.functions.TernaryFunction;

public final class RequestBundle {
    public final Object payload;
    public final TernaryFunction first;
    public final TernaryFunction second;
    public final TernaryFunction extra;

    public RequestBundle(ConfirmEmailEvent payload, TernaryFunction first,
                         TernaryFunction second, SwitchLambda extra) {
        this.payload = payload;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }
}
