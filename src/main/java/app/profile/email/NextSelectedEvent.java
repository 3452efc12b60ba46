/*
 * Email-screen event raised with the chosen address when the user moves on; it compares by that
 * address.
 */
package app.profile.email;

import app.ui.conversation.ConversationScreensKt;
import app.util4.EmailEvent;

public final class NextSelectedEvent extends EmailEvent {
    public final String email;

    public NextSelectedEvent(String email) {
        // The email is stored without a null check, but hashCode requires it to be non-null.
        this.email = email;
    }

    @Override
    public boolean equals(Object other) {
        boolean b;
        if (this == other) {
            b = true;
        }
        else if (!(other instanceof NextSelectedEvent)) {
            b = false;
        }
        else {
            if (!ConversationScreensKt.areEqual(this.email, ((NextSelectedEvent) other).email)) {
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
        // Prints as NextSelected(email=...), without the Event suffix.
        return new StringBuilder("NextSelected(email=").append(this.email).append(")").toString();
    }
}
