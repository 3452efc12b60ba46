/*
 * Supplies one shared pair object whose first and second values are the same fixed key string. It
 * is reached through INSTANCE, and the object holds no state of its own.
 */
package app.contacts4;

import app.query.StringPair;

public final class NewGroupChatTab implements StringPair {
    public static final NewGroupChatTab INSTANCE = new NewGroupChatTab();

    @Override
    public final String getFirst() {
        return "newGroupChat";
    }

    @Override
    public final String getSecond() {
        return "newGroupChat";
    }
}
