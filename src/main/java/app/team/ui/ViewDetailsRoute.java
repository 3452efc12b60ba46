/*
 * Singleton string pair: the route name viewDetails and its pattern with a {team_id} path
 * placeholder.
 */
package app.team.ui;

import app.query.StringPair;

public final class ViewDetailsRoute implements StringPair {
    public static final ViewDetailsRoute instance = new ViewDetailsRoute();

    @Override
    public String getFirst() {
        return "viewDetails";
    }

    @Override
    public String getSecond() {
        return "viewDetails/{team_id}";
    }
}
