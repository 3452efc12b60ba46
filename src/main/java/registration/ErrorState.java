/*
 * Wraps an ErrorResult as a SignUpEffect, with equality and hashing based only on that value.
 */
package registration;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.utils.ErrorResult;

public final class ErrorState extends SignUpEffect {
    public final ErrorResult error;

    public ErrorState(ErrorResult error) {
        super();
        this.error = error;
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }

    @Override
    public final int hashCode() {
        // Delegates to the error's hash, so a null error throws NullPointerException here.
        return this.error.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        // Two instances are equal when their errors compare equal through
        // ConversationScreensKt.areEqual.
        if (this != other) {
            if (other instanceof ErrorState) {
                ErrorState state = (ErrorState) other;
                if (ConversationScreensKt.areEqual(this.error, state.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
