/*
 * Maps each UnreadCountType ordinal to a case number: ConversationUnreadCount gives 1,
 * ExternalChatUnreadCount gives 2, and any other constant gives 0. Each entry is guarded against
 * NoSuchFieldError so that a missing constant skips only its own entry.
 */
package app.database;

import app.data.UnreadCountType;

public abstract class UnreadCountSwitchMaps {
    public static final int[] $SwitchMap$app$data$UnreadCountType = new int[UnreadCountType.values().length];

    static {
        try {
            $SwitchMap$app$data$UnreadCountType[UnreadCountType.ConversationUnreadCount.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$data$UnreadCountType[UnreadCountType.ExternalChatUnreadCount.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
