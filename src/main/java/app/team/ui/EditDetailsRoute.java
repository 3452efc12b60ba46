/*
 * Singleton string pair: the route name editDetails and its pattern with a {team_id} path argument
 * plus team_name and team_desc query arguments.
 */
package app.team.ui;

import app.query.StringPair;

public final class EditDetailsRoute implements StringPair {
    public static final EditDetailsRoute instance = new EditDetailsRoute();

    @Override
    public String getFirst() {
        return "editDetails";
    }

    @Override
    public String getSecond() {
        return "editDetails/{team_id}?team_name={team_name}&team_desc={team_desc}";
    }
}
