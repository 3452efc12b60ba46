/*
 * Event that makes the view model start the add-workspace coroutine, carrying the verified email
 * and an onboarding flag.
 */
package app.welcome.workspace;

import kotlin.jvm.internal.Intrinsics;
import app.util4.WorkspaceEvent;

import nz.co.dravonia.app.infrastructure.models.EmailVerification;

public final class NextSelected extends WorkspaceEvent {
    public final EmailVerification emailVerification;
    public final boolean isOnboarding;

    public NextSelected(EmailVerification emailVerification, boolean isOnboarding) {
        // A null email is rejected at construction, so hashCode below can dereference it.
        Intrinsics.checkNotNullParameter(emailVerification, "emailVerification");
        this.emailVerification = emailVerification;
        this.isOnboarding = isOnboarding;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NextSelected)) {
            return false;
        }
        NextSelected that = (NextSelected) other;
        return Intrinsics.areEqual(this.emailVerification, that.emailVerification)
                && this.isOnboarding == that.isOnboarding;
    }

    public final int hashCode() {
        // The boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses, after the email hash is multiplied by 31.
        return (this.emailVerification.hashCode() * 31) + (this.isOnboarding ? 1231 : 1237);
    }

    public String toString() {
        return "NextSelected(emailVerification=" + this.emailVerification + ", isOnboarding=" + this.isOnboarding + ")";
    }
}
