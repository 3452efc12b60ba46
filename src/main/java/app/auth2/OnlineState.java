/*
 * PresenceState variant holding the updatedOnUtc date, which is required and alone decides
 * equality and hash.
 */
package app.auth2;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class OnlineState extends PresenceState {
    public final Date updatedOnUtc;

    public OnlineState(Date date) {
        super();
        Intrinsics.checkNotNullParameter(date, "updatedOnUtc");
        // The Date is kept by reference, so mutating it afterwards also changes this state's
        // equality and hash.
        this.updatedOnUtc = date;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnlineState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedOnUtc, ((OnlineState) obj).updatedOnUtc)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.updatedOnUtc.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Online(updatedOnUtc=");
        sb.append(this.updatedOnUtc);
        sb.append(")");
        return sb.toString();
    }
}
