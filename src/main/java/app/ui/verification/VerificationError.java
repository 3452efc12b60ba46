/*
 * Verification result wrapping an ErrorResult. Equality and hash code depend only on the error,
 * and toString labels it "Error(error=...)" rather than using the class name. The constructor
 * accepts the error without a null check.
 */
package app.ui.verification;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.utils.ErrorResult;

public final class VerificationError extends VerificationResult {
    public final ErrorResult error;

    public VerificationError(ErrorResult errorResult) {
        this.error = errorResult;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerificationError)) {
            return false;
        }
        VerificationError verificationError = (VerificationError) obj;
        if (!ConversationScreensKt.areEqual(this.error, verificationError.error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
