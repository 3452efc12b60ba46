/*
 * Failure result that wraps an AppVersionWarning. `message()` returns the warning's own text, so
 * the user sees whatever message the warning carries.
 */
package nz.co.dravonia.app.infrastructure.utils;

import app.data.AppVersionWarning;

public final class AppVersionError extends ErrorResult {
    public final AppVersionWarning updateVersionWarning;

    public AppVersionError(AppVersionWarning appVersionWarning) {
        this.updateVersionWarning = appVersionWarning;
    }

    @Override
    public final String message() {
        return this.updateVersionWarning.getWarningMessage();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppVersionError)) {
            return false;
        }
        // Two errors are equal exactly when their warnings are equal, and `hashCode` uses the
        // warning's hash to match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.updateVersionWarning, ((AppVersionError) obj).updateVersionWarning)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The warning must be non-null here, because `equals` accepts null through `areEqual` but
        // this call does not.
        return this.updateVersionWarning.hashCode();
    }

    @Override
    public final String toString() {
        return "AppVersionError(updateVersionWarning=" + this.updateVersionWarning + ")";
    }
}
