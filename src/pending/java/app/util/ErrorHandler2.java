/*
 * ActionInvoker whose invoke passes its argument to ComposeHelpers.throwIfNotNull and then always
 * throws a NullPointerException.
 */
package app.util;

import app.consent.compose.ComposeHelpers;
import app.functions.ActionInvoker;

public final class ErrorHandler2 implements ActionInvoker {
    @Override // app.functions.ActionInvoker
    public final void invoke(Object result) {
        ComposeHelpers.throwIfNotNull(result);
        throw null;
    }
}
