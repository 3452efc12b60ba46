/*
 * Event raised when the user confirms a code. It carries the email, the typed code, the
 * verification id and whether the primary email is being updated. Equality checks all four fields
 * in order, and hashCode mixes them so that equal events hash alike.
 */
package app.profile.email;


import app.ui.conversation.ConversationScreensKt;
import app.util4.EmailConfirmationEvent;

public final class ConfirmSelectedEvent extends EmailConfirmationEvent {
    public final String email;
    public final String code;
    public final String verificationId;
    public final boolean isToUpdatePrimaryEmail;

    /**
     * The strings are taken without null checks, but hashCode later needs all three of them
     * non-null.
     */
    public ConfirmSelectedEvent(String email, String code, String verificationId, boolean isToUpdatePrimaryEmail) {
        this.email = email;
        this.code = code;
        this.verificationId = verificationId;
        this.isToUpdatePrimaryEmail = isToUpdatePrimaryEmail;
    }

    @Override
    public boolean equals(Object other) {
        boolean b;
        if (this == other) {
            b = true;
        }
        else if (!(other instanceof ConfirmSelectedEvent)) {
            b = false;
        }
        else if (!ConversationScreensKt.areEqual(this.email, ((ConfirmSelectedEvent) other).email)) {
            b = false;
        }
        else if (!ConversationScreensKt.areEqual(this.code, ((ConfirmSelectedEvent) other).code)) {
            b = false;
        }
        else if (!ConversationScreensKt.areEqual(this.verificationId, ((ConfirmSelectedEvent) other).verificationId)) {
            b = false;
        }
        else if (this.isToUpdatePrimaryEmail != ((ConfirmSelectedEvent) other).isToUpdatePrimaryEmail) {
            b = false;
        }
        else {
            b = true;
        }
        return b;
    }

    @Override
    public int hashCode() {
        // 0x1F is 31, and the boolean maps to 1231 or 1237. With string hashes 1, 2, 3 and true
        // the result is ((1*31+2)*31+3)*31+1231 = 33037, and larger values wrap in int arithmetic.
        return ((((this.email.hashCode() * 0x1F) + this.code.hashCode()) * 0x1F) + this.verificationId.hashCode()) * 0x1F + (this.isToUpdatePrimaryEmail ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // The label drops the Event suffix and writes the id key as verificationID.
        return new StringBuilder("ConfirmSelected(email=").append(this.email).append(", code=").append(this.code).append(", verificationID=").append(this.verificationId).append(", isToUpdatePrimaryEmail=").append(this.isToUpdatePrimaryEmail).append(")").toString();
    }
}
