/*
 * Auth event recording the user who was signed out and the session state given as the reason. It
 * gives equality, hashing and text over both fields.
 */
package app.repository2;

import nz.co.dravonia.app.infrastructure.models.UserInfo;

public final class LoggedOut extends AuthEvent {

    public final UserInfo currentUserInfo;
    public final SessionState logoutReason;


    /**
     * Passes only userInfo through checkNotNullParameter. copy passes logoutReason through it as well.
     */
    public LoggedOut(UserInfo userInfo, SessionState logoutReason) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "currentUserInfo");
        this.currentUserInfo = userInfo;
        this.logoutReason = logoutReason;
    }

    /**
     * Uses the same mask as LoggedIn.copy: bit 1 keeps currentUserInfo and bit 2 keeps
     * logoutReason. With i = 3 it returns a new object equal to the old one.
     */
    public static LoggedOut copy(LoggedOut loggedOut, UserInfo userInfo, SessionState logoutReason, int i) {
        if ((i & 1) != 0) {
            userInfo = loggedOut.currentUserInfo;
        }
        if ((i & 2) != 0) {
            logoutReason = loggedOut.logoutReason;
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "currentUserInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutReason, "logoutReason");
        return new LoggedOut(userInfo, logoutReason);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoggedOut)) {
            return false;
        }
        LoggedOut loggedOut = (LoggedOut) obj;
        // areEqual compares null-safely, so two events with null reasons count as equal here.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.currentUserInfo, loggedOut.currentUserInfo) && kotlin.jvm.internal.Intrinsics.areEqual(this.logoutReason, loggedOut.logoutReason);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the userInfo hash plus the reason hash, the same scheme LoggedIn
        // uses.
        return ((this.currentUserInfo.hashCode() * 31) + this.logoutReason.hashCode());
    }

    @Override
    public final String toString() {
        // Gives the form LoggedOut(currentUserInfo=..., logoutReason=...).
        StringBuilder stringBuilder = new StringBuilder("LoggedOut(currentUserInfo=");
        stringBuilder.append(this.currentUserInfo);
        stringBuilder.append(", logoutReason=");
        stringBuilder.append(this.logoutReason);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
