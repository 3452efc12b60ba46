/*
 * Verify state that holds an optional error message; two states are equal when their messages
 * match.
 */
package app.profile.email;

import app.ui.conversation.ConversationScreensKt;

public final class ErrorState extends VerifyState {
    public final String message;

    public ErrorState(String message) {
        // No null check runs here, so a null message is allowed.
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        boolean b;
        if (this == other) {
            b = true;
        }
        else if (!(other instanceof ErrorState)) {
            b = false;
        }
        else {
            if (!ConversationScreensKt.areEqual(this.message, ((ErrorState) other).message)) {
                b = false;
            }
            else {
                b = true;
            }
        }
        return b;
    }

    @Override
    public int hashCode() {
        // A null message hashes to 0, so all null-message states hash alike.
        return this.message == null ? 0 : this.message.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("Error(message=").append(this.message).append(")").toString();
    }
}
