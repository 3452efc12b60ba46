/*
 * Verify state reached after a resend, carrying a verification id; its equality and hash use only
 * that id.
 */
package app.profile.email;

import app.ui.conversation.ConversationScreensKt;

public final class ResendSuccessState extends VerifyState {
    public final String verificationId;

    public ResendSuccessState(String verificationId) {
        // The check's label spells verificationID, so a failure names that rather than the field.
        ConversationScreensKt.checkParameterNotNull(verificationId, "verificationID");
        this.verificationId = verificationId;
    }

    @Override
    public boolean equals(Object other) {
        boolean b;
        if (this == other) {
            b = true;
        }
        else if (!(other instanceof ResendSuccessState)) {
            b = false;
        }
        else {
            if (!ConversationScreensKt.areEqual(this.verificationId, ((ResendSuccessState) other).verificationId)) {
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
        // The constructor check makes verificationId non-null, so the hash never fails.
        return this.verificationId.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ResendSuccess(verificationID=").append(this.verificationId).append(")").toString();
    }
}
