/*
 * Wraps one Team as an AccessOption entry. Its equality and hash come only from the team, so two
 * wrappers around equal teams are equal and hash alike.
 */
package app.auth2;


import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.Team;

public final class TeamItem extends AccessOption {
    public final Team team;

    public TeamItem(Team team) {
        super();
        ConversationScreensKt.checkParameterNotNull(team, "team");
        this.team = team;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TeamItem)) {
            return false;
        }
        TeamItem other = (TeamItem) o;
        if (!ConversationScreensKt.areEqual(this.team, other.team)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.team.hashCode();
    }

    public final String toString() {
        return "Team(team=" + this.team + ")";
    }
}
