/*
 * Three tab identifiers: conversations, roles and external chat.
 */
package app.conversations;

public enum  ConversationTab {
    TAB_CONVERSATION,
    TAB_ROLES,
    TAB_EXTERNAL_CHAT
}
