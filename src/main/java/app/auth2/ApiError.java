/*
 * Failure case of ApiResult that wraps the thrown exception; two instances are equal when their
 * errors are equal, and toString prints Error(error=...).
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class ApiError extends ApiResult {
    public final Throwable error;

    public ApiError(Exception exc) {
        this.error = exc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiError)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, ((ApiError) obj).error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Assumes error is non-null, because the constructor does not check it; a null exception
        // makes this throw NullPointerException.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
