/*
 * Supplies one shared pair object whose first and second values are the same fixed key string,
 * reached through INSTANCE.
 */
package app.contacts4;

import app.query.StringPair;

public final class OneOnOneTab implements StringPair {
    public static final OneOnOneTab INSTANCE = new OneOnOneTab();

    @Override
    public final String getFirst() {
        return "oneOnOne";
    }

    @Override
    public final String getSecond() {
        return "oneOnOne";
    }
}
