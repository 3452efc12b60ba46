/*
 * Failure result that wraps the Throwable from a failed connection. The user-facing message is
 * fixed text whatever the cause, while `toString` shows the cause's own message for logs.
 */
package nz.co.dravonia.app.infrastructure.utils;


public final class ConnectionError extends ErrorResult {
    public final Throwable cause;

    public ConnectionError(Throwable th) {
        super();
        this.cause = th;
    }

    @Override
    public final String message() {
        return "Error connecting to the server. Please try again later.";
    }

    @Override
    public final String toString() {
        // The cause must be non-null for `toString`, and for `hashCode` below.
        return "Exception:" + this.cause.getMessage();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionError)) {
            return false;
        }
        // Two errors are equal only when their causes are equal by the Throwable's own `equals`.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cause, ((ConnectionError) obj).cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }
}
