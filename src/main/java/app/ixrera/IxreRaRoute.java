/*
 * Singleton pair naming a navigation route: the first value is the bare route and the second is
 * the route pattern with two placeholder query arguments.
 */
package app.ixrera;

import app.query.StringPair;

public final class IxreRaRoute implements StringPair {
    public static final IxreRaRoute INSTANCE = new IxreRaRoute();

    @Override
    public final String getFirst() {
        return "ixreRa";
    }

    @Override
    public final String getSecond() {
        return "ixreRa?pre_selected_participant={pre_selected_participant}&show_random_suggestion={show_random_suggestion}";
    }
}
