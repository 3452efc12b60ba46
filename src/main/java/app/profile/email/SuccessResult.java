/*
 * Successful verify result that pairs the email with its verification id, both required to be
 * non-null. Equality checks the email first and then the id. The hash combines both, so results
 * with the same pair are interchangeable.
 */
package app.profile.email;

import app.ui.conversation.ConversationScreensKt;

public final class SuccessResult extends VerifyResult {
    public final String email;
    public final String verificationId;

    public SuccessResult(String email, String verificationId) {
        // Both arguments are checked before any field is set, so no half-built result escapes on a
        // null input.
        ConversationScreensKt.checkParameterNotNull(email, "email");
        ConversationScreensKt.checkParameterNotNull(verificationId, "verificationID");
        this.email = email;
        this.verificationId = verificationId;
    }

    @Override
    public boolean equals(Object other) {
        boolean b;
        if (this == other) {
            b = true;
        }
        else if (!(other instanceof SuccessResult)) {
            b = false;
        }
        else {
            SuccessResult that = (SuccessResult) other;
            if (!ConversationScreensKt.areEqual(this.email, that.email)) {
                b = false;
            }
            else if (!ConversationScreensKt.areEqual(this.verificationId, that.verificationId)) {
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
        // Combines the two hashes with a multiplier of 31: hashes 4 and 7 give 4*31+7 = 131.
        return this.email.hashCode() * 31 + this.verificationId.hashCode();
    }

    @Override
    public String toString() {
        // Prints as Success(...), with the id key written as verificationID.
        return new StringBuilder("Success(email=").append(this.email).append(", verificationID=").append(this.verificationId).append(")").toString();
    }
}
