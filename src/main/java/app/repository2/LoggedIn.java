/*
 * Auth event carrying the signed-in user's info and token. It gives value equality, hashing and a
 * string form over both fields.
 */
package app.repository2;

import nz.co.dravonia.app.infrastructure.models.Token;
import nz.co.dravonia.app.infrastructure.models.UserInfo;

public final class LoggedIn extends AuthEvent {

    public final Token token;
    public final UserInfo userInfo;


    /**
     * Both arguments must be non-null; checkNotNullParameter throws and names the parameter
     * otherwise.
     */
    public LoggedIn(UserInfo userInfo, Token token) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "currentUserInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "currentToken");
        this.userInfo = userInfo;
        this.token = token;
    }

    /**
     * Bit 1 of i keeps the stored userInfo and bit 2 keeps the stored token. For example, i = 2
     * takes the given userInfo with the old token, and i = 0 uses both arguments as given.
     */
    public static LoggedIn copy(LoggedIn loggedIn, UserInfo userInfo, Token token, int i) {
        if ((i & 1) != 0) {
            userInfo = loggedIn.userInfo;
        }
        if ((i & 2) != 0) {
            token = loggedIn.token;
        }

        // The null checks run again after the mask is applied, so a null passed for a field that
        // is not kept is rejected.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "currentUserInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "currentToken");
        return new LoggedIn(userInfo, token);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoggedIn)) {
            return false;
        }
        LoggedIn loggedIn = (LoggedIn) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.userInfo, loggedIn.userInfo) && kotlin.jvm.internal.Intrinsics.areEqual(this.token, loggedIn.token);
    }

    @Override
    public final int hashCode() {
        // Computed as userInfo hash times 31 plus token hash. Equal pairs therefore hash alike,
        // which matches equals.
        return ((this.userInfo.hashCode() * 31) + this.token.hashCode());
    }

    @Override
    public final String toString() {
        // Gives the form LoggedIn(currentUserInfo=..., currentToken=...).
        StringBuilder stringBuilder = new StringBuilder("LoggedIn(currentUserInfo=");
        stringBuilder.append(this.userInfo);
        stringBuilder.append(", currentToken=");
        stringBuilder.append(this.token);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
