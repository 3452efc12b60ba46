/*
 * Carries an optional Throwable as a ViewStateBase. It replaces the base class's rule that any two
 * instances of a class are equal: two errors match only when their throwables are equal.
 */
package app.consent.state;

import app.ui.conversation.ConversationScreensKt;

public final class ViewStateError extends ViewStateBase {
    public final Throwable throwable;

    public ViewStateError(Throwable throwable) {
        this.throwable = throwable;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewStateError)) {
            return false;
        }
        ViewStateError error = (ViewStateError) obj;
        return ConversationScreensKt.areEqual(throwable, error.throwable);
    }

    public final int hashCode() {
        Throwable throwable = this.throwable;
        // The constructor accepts null, so a missing throwable hashes to 0.
        if (throwable == null) {
            return 0;
        }
        return throwable.hashCode();
    }

    public final String toString() {
        return "Error(throwable=" + throwable + ")";
    }
}
