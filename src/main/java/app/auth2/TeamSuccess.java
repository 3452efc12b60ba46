/*
 * ApiResult success case holding the response, typed as Object but built from a Team; it may be
 * null, in which case hashCode returns 0 and equals matches another null response.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;
import nz.co.dravonia.app.infrastructure.models.Team;

public final class TeamSuccess extends ApiResult {
    public final Object response;

    public TeamSuccess(Team team) {
        this.response = team;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamSuccess)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.response, ((TeamSuccess) obj).response)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null-safe, unlike ApiError.hashCode, because the constructor accepts null.
        Object obj = this.response;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(response=");
        sb.append(this.response);
        sb.append(")");
        return sb.toString();
    }
}
