/*
 * Wraps a single required Team; equality, hash and toString delegate to that team, so two wrappers
 * are equal exactly when their teams are equal.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;
import nz.co.dravonia.app.infrastructure.models.Team;

public final class TeamContact2 {
    public final Team team;

    public TeamContact2(Team team) {
        // The non-null check lets hashCode call team.hashCode() without guarding for null.
        Intrinsics.checkNotNullParameter(team, "team");
        this.team = team;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamContact2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.team, ((TeamContact2) obj).team)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.team.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TeamContact(team=");
        sb.append(this.team);
        sb.append(")");
        return sb.toString();
    }
}
