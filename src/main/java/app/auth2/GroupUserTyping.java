package app.auth2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Records that one user was typing at a given timestamp, with an optional display name; all three
 * fields take part in equality, hashing and toString.
 */
public final class GroupUserTyping {
    public final String userId;
    public final String userName;
    public final long timestamp;

    public GroupUserTyping(String str, String str2, long j) {
        // Only userId is required; userName may be null.
        Intrinsics.checkNotNullParameter(str, "userId");
        this.userId = str;
        this.userName = str2;
        this.timestamp = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupUserTyping)) {
            return false;
        }
        GroupUserTyping groupUserTyping = (GroupUserTyping) obj;
        if (!Intrinsics.areEqual(this.userId, groupUserTyping.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, groupUserTyping.userName)) {
            return false;
        }
        return this.timestamp == groupUserTyping.timestamp;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.userId.hashCode() * 31;
        String str = this.userName;
        // A null userName adds 0 before the multiplication by 31.
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        long j = this.timestamp;
        // Folds the 64-bit timestamp into an int by XOR-ing its high and low halves, as
        // Long.hashCode does; for example, timestamp 0x100000002 gives 1 ^ 2 = 3.
        return iHashCode2 + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupUserTyping(userId=");
        sb.append(this.userId);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", timestamp=");
        return sb.append(this.timestamp).append(")").toString();
    }
}
