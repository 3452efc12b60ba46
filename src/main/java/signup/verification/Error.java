/*
 * Effect carrying an ErrorResult. It equals another Error when ConversationScreensKt.areEqual
 * accepts the two results, and it is hashed by the result's hashCode.
 */
package signup.verification;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.utils.ErrorResult;

public final class Error extends EmailConfirmEffect {
    public final ErrorResult error;

    public Error(ErrorResult errorResult) {
        this.error = errorResult;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = false;
        if (!(obj instanceof Error)) {
            return false;
        }
        if (ConversationScreensKt.areEqual(this.error, ((Error) obj).error)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // String concatenation prints a null error as "Error(error=null)", whereas hashCode
        // requires a non-null error.
        return "Error(error=" + this.error + ")";
    }
}
