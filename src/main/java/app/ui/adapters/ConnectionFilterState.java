package app.ui.adapters;

/**
 * One entry of the conversation list: a conversation (ConversationItem) or the placeholder row
 * (PlaceholderItem). ConversationListDiffCallback compares entries of this type.
 */
public abstract class ConnectionFilterState {
}
