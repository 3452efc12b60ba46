/*
 * Session-target value that identifies a user by id. Equality, hashing and text all depend only on
 * userId; a null id is allowed, hashes to 0 and equals another instance whose id is also null.
 */
package app.security;

import kotlin.jvm.internal.Intrinsics;
import app.util4.SessionTarget;

public final class AllData extends SessionTarget {
    public final String userId;

    public AllData(String userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references fall through to the final return true.
        if (this == obj) {

        }else if(!(obj instanceof AllData)) {
            return false;
        }else{
            AllData all = (AllData) obj;
            if(!Intrinsics.areEqual(userId, all.userId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = userId;
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        Object value = userId;
        return new StringBuilder("All(userId=").append(value).append(")").toString();
    }
}
