/*
 * Single shared StringPair whose first and second values are both "newTeamChat"; use instance
 * rather than creating new objects.
 */
package app.contacts4;

import app.query.StringPair;

public final class NewTeamChatItem implements StringPair {
    public static final NewTeamChatItem instance = new NewTeamChatItem();

    @Override
    public final String getFirst() {
        return "newTeamChat";
    }

    @Override
    public final String getSecond() {
        return "newTeamChat";
    }
}
