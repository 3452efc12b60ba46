package app.auth2;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a required user id with a required updatedOnUtc date; both fields decide equality and
 * hashing.
 */
public final class UserOnlineStatus {
    public final String userId;
    public final Date updatedOnUtc;

    public UserOnlineStatus(String str, Date date) {
        Intrinsics.checkNotNullParameter(str, "userId");
        // Both checks run before assignment, so neither field is ever null and hashCode needs no
        // guards.
        Intrinsics.checkNotNullParameter(date, "updatedOnUtc");
        this.userId = str;
        this.updatedOnUtc = date;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserOnlineStatus)) {
            return false;
        }
        UserOnlineStatus userOnlineStatus = (UserOnlineStatus) obj;
        if (!Intrinsics.areEqual(this.userId, userOnlineStatus.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedOnUtc, userOnlineStatus.updatedOnUtc)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.userId.hashCode();
        // Computes 31 * userId.hashCode() + updatedOnUtc.hashCode(); the Date is kept by
        // reference, so mutating it changes this hash.
        return this.updatedOnUtc.hashCode() + (iHashCode * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserOnlineStatus(userId=");
        sb.append(this.userId);
        sb.append(", updatedOnUtc=");
        sb.append(this.updatedOnUtc);
        sb.append(")");
        return sb.toString();
    }
}
