package app.ui.adapters;

/**
 * The listener of {@link ConversationListAdapter}: the conversation list screen
 * (app.conversation2.ConversationListFragment), which the adapter casts it back to. It has no
 * members of its own.
 */
public interface GenderItemClickListener {
}
