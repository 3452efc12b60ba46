/*
 * Confirmation-screen event that asks for a code to be sent again to the given email; it compares
 * by that address.
 */
package app.profile.email;

import app.ui.conversation.ConversationScreensKt;
import app.util4.EmailConfirmationEvent;

public final class ResendCodeEvent extends EmailConfirmationEvent {
    public final String email;

    public ResendCodeEvent(String email) {
        // ConfirmEmailClickListener's id 0 path builds this with the fragment's email; no null
        // check runs here, though hashCode needs a non-null email.
        this.email = email;
    }

    @Override
    public boolean equals(Object other) {
        boolean b;
        if (this == other) {
            b = true;
        }
        else if (!(other instanceof ResendCodeEvent)) {
            b = false;
        }
        else {
            if (!ConversationScreensKt.areEqual(this.email, ((ResendCodeEvent) other).email)) {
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
        return new StringBuilder("ResendCode(email=").append(this.email).append(")").toString();
    }
}
