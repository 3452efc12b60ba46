/*
 * Screen state holding an error message; two instances are equal when their messages are equal.
 */
package app.welcome.workspace;

import kotlin.jvm.internal.Intrinsics;
public final class ErrorState extends ScreenState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((ErrorState) other).message);
    }

    public final int hashCode() {
        // Dereferences message, so hashing needs a non-null message, while equals above tolerates
        // null through areEqual.
        return this.message.hashCode();
    }

    public String toString() {
        return new StringBuilder("Error(message=").append(this.message).append(")").toString();
    }
}
