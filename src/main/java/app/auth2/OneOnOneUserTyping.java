/*
 * Pairs a required user id with a typing timestamp; both fields decide equality and hashing.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class OneOnOneUserTyping {
    public final String userId;
    public final long timestamp;

    public OneOnOneUserTyping(String str, long j) {
        Intrinsics.checkNotNullParameter(str, "userId");
        this.userId = str;
        this.timestamp = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OneOnOneUserTyping)) {
            return false;
        }
        OneOnOneUserTyping oneOnOneUserTyping = (OneOnOneUserTyping) obj;
        if (!Intrinsics.areEqual(this.userId, oneOnOneUserTyping.userId)) {
            return false;
        }
        return this.timestamp == oneOnOneUserTyping.timestamp;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.userId.hashCode();
        long j = this.timestamp;
        // Returns 31 * userId.hashCode() plus the timestamp folded to an int by XOR of its halves;
        // with a userId hash of 1 and timestamp 5 that is 31 + 5 = 36.
        return ((int) (j ^ (j >>> 32))) + (iHashCode * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OneOnOneUserTyping(userId=");
        sb.append(this.userId);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(")");
        return sb.toString();
    }
}
