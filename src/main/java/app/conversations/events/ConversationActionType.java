/*
 * Enum of three conversation action kinds, one of them NONE.
 */
package app.conversations.events;

public enum ConversationActionType {
    CREATE_DESTROY,
    START_STOP,
    NONE
}
