/*
 * Checked exception whose message must be non-null. The constructor checks it, keeps its own copy
 * in a field, and getMessage returns that field.
 */
package nz.co.dravonia.app.clean.domain.exception;

import app.ui.conversation.ConversationScreensKt;

public final class SignalRConnectException extends Exception {
    public final String message;

    public SignalRConnectException(String message) {
        super(message);
        ConversationScreensKt.checkParameterNotNull(message, "message");
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
