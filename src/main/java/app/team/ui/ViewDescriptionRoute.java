/*
 * Singleton string pair: the route name viewDescription and its pattern with a {team_id} path
 * argument and a team_desc query argument.
 */
package app.team.ui;

import app.query.StringPair;

public final class ViewDescriptionRoute implements StringPair {
    public static final ViewDescriptionRoute instance = new ViewDescriptionRoute();

    @Override
    public String getFirst() {
        return "viewDescription";
    }

    @Override
    public String getSecond() {
        return "viewDescription/{team_id}?team_desc={team_desc}";
    }
}
