/*
 * Session-target value for one user id. Equality and hash depend only on userId, so two instances
 * with the same id can stand in for each other as keys, and a null id hashes to 0.
 */
package app.security;

import kotlin.jvm.internal.Intrinsics;
import app.util4.SessionTarget;

public final class SensitiveData extends SessionTarget {
    public final String userId;

    public SensitiveData(String userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }else if(!(obj instanceof SensitiveData)) {
            return false;
        }else{
            SensitiveData sdata = (SensitiveData) obj;
            if(!Intrinsics.areEqual(this.userId, sdata.userId)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String s = userId;
        return s == null ? 0 : s.hashCode();
    }

    @Override
    public final String toString() {
        Object value = userId;
        // Produces SensitiveData(userId=…) with the raw id; a null id prints as "null".
        return new StringBuilder("SensitiveData(userId=").append(value).append(")").toString();
    }
}
