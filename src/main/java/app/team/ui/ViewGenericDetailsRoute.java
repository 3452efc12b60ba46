/*
 * Singleton string pair: the route name viewGenericDetails and its pattern with a {team_id} path
 * placeholder.
 */
package app.team.ui;

import app.query.StringPair;

public final class ViewGenericDetailsRoute implements StringPair {
    public static final ViewGenericDetailsRoute instance = new ViewGenericDetailsRoute();

    @Override
    public String getFirst() {
        return "viewGenericDetails";
    }

    @Override
    public String getSecond() {
        return "viewGenericDetails/{team_id}";
    }
}
