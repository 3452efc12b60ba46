/*
 * Single shared StringPair whose first and second values are both "newCaseChat"; use instance
 * rather than creating new objects.
 */
package app.contacts4;

import app.query.StringPair;

public final class NewCaseChatItem implements StringPair {
    public static final NewCaseChatItem instance = new NewCaseChatItem();

    @Override
    public final String getFirst() {
        return "newCaseChat";
    }

    @Override
    public final String getSecond() {
        return "newCaseChat";
    }
}
