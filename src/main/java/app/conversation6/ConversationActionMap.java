/*
 * Maps each ConversationChangeType constant, by its ordinal, to a case number from 1 to 7 so
 * switch statements can branch on small fixed ints. An entry left at 0 means a constant not listed
 * here.
 */
package app.conversation6;

import app.activityfeed.sync.ConversationChangeType;

public abstract class ConversationActionMap {

    public static final int[] $SwitchMap$app$conversation$ConversationChangeType;

    static {
        // Sized from the enum at run time, so every ordinal of the loaded enum is a valid index.
        int[] map = new int[ConversationChangeType.values().length];
        // Each lookup is guarded on its own: if a constant is missing at run time,
        // NoSuchFieldError is swallowed and only that entry stays 0.
        try {
            map[ConversationChangeType.CREATE_CONVERSATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConversationChangeType.ADD_PARTICIPANT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConversationChangeType.REMOVE_PARTICIPANT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConversationChangeType.UPDATE_NAME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConversationChangeType.UPDATE_PATIENT_DATA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConversationChangeType.LEAVE_CONVERSATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConversationChangeType.HIDE_CONVERSATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$conversation$ConversationChangeType = map;
    }
}
