/*
 * Email-screen event that carries the address the user typed, with value equality on that single
 * string.
 */
package app.profile.email;

import app.ui.conversation.ConversationScreensKt;
import app.util4.EmailEvent;

public final class EmailEnteredEvent extends EmailEvent {
    public final String email;

    public EmailEnteredEvent(String email) {
        // Null addresses are rejected here, which keeps hashCode free of a null check.
        ConversationScreensKt.checkParameterNotNull(email, "email");
        this.email = email;
    }

    @Override
    public boolean equals(Object other) {
        boolean b;
        if (this == other) {
            b = true;
        }
        else if (!(other instanceof EmailEnteredEvent)) {
            b = false;
        }
        else {
            if (!ConversationScreensKt.areEqual(this.email, ((EmailEnteredEvent) other).email)) {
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
        return this.email.hashCode();
    }

    @Override
    public String toString() {
        // Prints as EmailEntered(email=...), without the Event suffix.
        return new StringBuilder("EmailEntered(email=").append(this.email).append(")").toString();
    }
}
