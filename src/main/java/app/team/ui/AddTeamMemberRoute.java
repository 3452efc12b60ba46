/*
 * Singleton string pair: the route name addTeamMember and its pattern with a {team_id} path
 * placeholder.
 */
package app.team.ui;

import app.query.StringPair;

public final class AddTeamMemberRoute implements StringPair {
    public static final AddTeamMemberRoute instance = new AddTeamMemberRoute();

    @Override
    public String getFirst() {
        return "addTeamMember";
    }

    @Override
    public String getSecond() {
        return "addTeamMember/{team_id}";
    }
}
