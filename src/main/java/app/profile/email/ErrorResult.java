/*
 * Failed verify result that carries a non-null error message; equality and hashing use that
 * message.
 */
package app.profile.email;

import app.ui.conversation.ConversationScreensKt;

public final class ErrorResult extends VerifyResult {
    public final String message;

    public ErrorResult(String message) {
        // This check guarantees a non-null message, so hashCode can dereference it directly.
        ConversationScreensKt.checkParameterNotNull(message, "message");
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        boolean b;
        if (this == other) {
            b = true;
        }
        else if (!(other instanceof ErrorResult)) {
            b = false;
        }
        else {
            if (!ConversationScreensKt.areEqual(this.message, ((ErrorResult) other).message)) {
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
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        // Prints as Error(...), the same label ErrorState uses, so the text alone does not tell
        // the two apart.
        return new StringBuilder("Error(message=").append(this.message).append(")").toString();
    }
}
