/*
 * Confirmation-screen event that carries the code the user typed; its equality, hash and text all
 * come from that one string.
 */
package app.profile.email;

import app.ui.conversation.ConversationScreensKt;
import app.util4.EmailConfirmationEvent;

public final class CodeEnteredEvent extends EmailConfirmationEvent {
    public final String code;

    public CodeEnteredEvent(String code) {
        // A null code is rejected up front, which lets hashCode call code.hashCode without a null
        // check.
        ConversationScreensKt.checkParameterNotNull(code, "code");
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        boolean b;
        if (this == other) {
            b = true;
        }
        else if (!(other instanceof CodeEnteredEvent)) {
            b = false;
        }
        else {
            if (!ConversationScreensKt.areEqual(this.code, ((CodeEnteredEvent) other).code)) {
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
        return this.code.hashCode();
    }

    @Override
    public String toString() {
        // Prints as CodeEntered(code=...), a label without the Event suffix.
        return new StringBuilder("CodeEntered(code=").append(this.code).append(")").toString();
    }
}
