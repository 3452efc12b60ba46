/*
 * FetchResult case carrying a required, non-null error message; two failures are equal when their
 * messages are equal, and toString prints Fail(errorMessage=...).
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class FailureResult extends FetchResult {
    public final String errorMessage;

    public FailureResult(String str) {
        super();
        // Rejecting null here is what lets hashCode call errorMessage.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        this.errorMessage = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, ((FailureResult) obj).errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.errorMessage.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Fail(errorMessage=").append(this.errorMessage).append(")").toString();
    }
}
