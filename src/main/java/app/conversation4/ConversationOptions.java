/*
 * Defines two separate shared SheetState values, first and second, which carry no state of their
 * own.
 */
package app.conversation4;

import app.util4.SheetState;

public final class ConversationOptions extends SheetState {
    public static final ConversationOptions first = new ConversationOptions();
    public static final ConversationOptions second = new ConversationOptions();
}
